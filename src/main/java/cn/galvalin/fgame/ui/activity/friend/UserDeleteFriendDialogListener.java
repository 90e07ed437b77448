/*
 * Confirm callback of the delete-friend dialog. It asks the presenter to delete the user whose id
 * comes from getBaseUser.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.fgame.ui.dialog.NormalDialog;

class UserDeleteFriendDialogListener implements NormalDialog.ButtonCallback {

    final UserActivity activity;

    UserDeleteFriendDialogListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPresenter.deleteFriend(activity.getBaseUser().userId);
    }
}
