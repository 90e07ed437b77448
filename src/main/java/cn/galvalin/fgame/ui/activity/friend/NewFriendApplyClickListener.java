/*
 * Sends a friend request for one row of the new-friends list. It acts only when that user's apply
 * status is 0; a tap on any other status does nothing.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class NewFriendApplyClickListener extends NetworkClickListener {
    final NewFriendsActivity.NewFriendsAdapter.NewFriendsItemHolder holder;
    final FriendUser user;
    final int position;

    NewFriendApplyClickListener(NewFriendsActivity.NewFriendsAdapter.NewFriendsItemHolder holder, FriendUser user, int position) {
        this.holder = holder;
        this.user = user;
        this.position = position;
    }

    @Override
    protected void onNetworkClick(View v) {
        if (user.applyStatus == 0) {
            // The row position is passed along with the user id, tying the request to this list
            // row.
            holder.adapter.activity.presenter.loadUserFriend(user.userId, position);
        }
    }
}
