/*
 * Handles taps in a three-option avatar menu by matching the tapped view's string tag. The first
 * two labels open the image picker with true and false respectively, and the third starts the
 * camera with the crop file and request value 36. Each match cancels the menu.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.welverel.ImagePaths;
import cn.welverel.ImagePicker;
import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;

class AvatarSourceOptionClickListener extends SafeClickListener {
    private final EditInfoActivity activity;
    private final String[] options;
    private final BottomMenuDialog dialog;

    AvatarSourceOptionClickListener(EditInfoActivity activity, String[] options, BottomMenuDialog bottomMenuDialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = bottomMenuDialog;
    }

    @Override
    public void onSafeClick(View view) {
        Object tag = view.getTag();
        // Only a string tag equal to one of the labels acts. Once the first two labels fail to
        // match, options must hold a third entry or the lookup throws.
        if (tag instanceof String) {
            String label = (String) tag;
            if (options[0].equals(label)) {
                ImagePicker.pickImage(activity, true);
                dialog.cancel();
            } else if (options[1].equals(label)) {
                ImagePicker.pickImage(activity, false);
                dialog.cancel();
            } else if (options[2].equals(label)) {
                ImagePicker.takePhoto(activity, ImagePaths.cameraCropFile, 36);
                dialog.cancel();
            }
        }
    }
}
