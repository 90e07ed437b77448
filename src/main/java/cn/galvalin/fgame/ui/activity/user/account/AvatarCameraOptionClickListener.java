/*
 * Handles taps in a two-option avatar menu by matching the tapped view's string tag against the
 * option labels. The first label opens the image picker, passing the activity's loggedIn flag, and
 * the second starts the camera with the crop file and request value 36. Either choice cancels the
 * menu.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.welverel.ImagePaths;
import cn.welverel.ImagePicker;
import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;

class AvatarCameraOptionClickListener extends SafeClickListener {
    private final EditInfoActivity activity;
    private final String[] options;
    private final BottomMenuDialog dialog;

    AvatarCameraOptionClickListener(EditInfoActivity activity, String[] options, BottomMenuDialog bottomMenuDialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = bottomMenuDialog;
    }

    @Override
    public void onSafeClick(View view) {
        Object tag = view.getTag();
        // A tag that is missing, is not a string, or matches neither label does nothing and leaves
        // the menu open.
        if (tag instanceof String) {
            String label = (String) tag;
            if (options[0].equals(label)) {
                ImagePicker.pickImage(activity, activity.loggedIn);
                dialog.cancel();
            } else if (options[1].equals(label)) {
                ImagePicker.takePhoto(activity, ImagePaths.cameraCropFile, 36);
                dialog.cancel();
            }
        }
    }
}
