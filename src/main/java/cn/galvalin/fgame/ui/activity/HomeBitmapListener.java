/*
 * Shows the home screen's pending image ad once its image has loaded, but only if the activity has
 * window focus; it also sets the activity's ad-dialog flag.
 */
package cn.galvalin.fgame.ui.activity;

import android.graphics.Bitmap;

import cn.galvalin.fgame.util.ImageLoader;

class HomeBitmapListener implements ImageLoader.ImageLoadCallback {

    final HomeActivity activity;

    HomeBitmapListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (activity.hasWindowFocus()) {
            activity.adDialogSuppressed = true;
            activity.showImageAd(activity.pendingAd);
        } else {
            activity.adDialogSuppressed = false;
        }
    }

    @Override
    public void onFailure() {
    }
}
