/*
 * Runs the main action on a user profile. A guest gets the login dialog, a friend gets the delete
 * confirmation, and any other user is sent an add-friend request by user id.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;
import cn.galvalin.fgame.util.Dialogs;

class UserActivityActionClickListener extends NetworkClickListener {
    final UserActivity activity;

    UserActivityActionClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        if (activity.mLoggedIn) {
            if (activity.isFriend()) {
                // Deletion goes through a confirmation dialog here instead of calling the
                // presenter directly.
                activity.showDeleteDialog();
            } else {
                activity.mPresenter.addFriend(activity.getBaseUser().userId);
            }
        } else {
            Dialogs.showLoginDialog(activity);
        }
    }
}
