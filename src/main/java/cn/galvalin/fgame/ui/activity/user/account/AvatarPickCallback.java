/*
 * Routes image picker results back to the edit-info screen. A chosen path is shown as the avatar.
 * A failure stores its flag both in the activity's loggedIn field and in app preferences as the
 * gallery-choice setting.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import cn.welverel.ImageResultCallback;
import cn.galvalin.fgame.config.AppPrefs;

class AvatarPickCallback implements ImageResultCallback {
    private final EditInfoActivity activity;

    AvatarPickCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String newPath) {
        activity.showAvatar(newPath);
    }

    @Override
    public void onPickFailed(boolean fromCamera) {
        activity.loggedIn = fromCamera;
        AppPrefs.getPrefs().setAbleToChooseGallery(fromCamera);
    }
}
