/*
 * Opens the new-friends screen for a result, then hides its tip and resets the shared new-fans
 * count to zero.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.util.UnreadCounter;

/**
 * 新朋友点击事件.
 */
class FriendHeaderNewFriendsClickListener extends SafeClickListener {
    final FriendsActivity.FriendHeaderHolder holder;

    FriendHeaderNewFriendsClickListener(FriendsActivity.FriendHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onSafeClick(View v) {
        holder.activity.openActivityForResult(NewFriendsActivity.class, 85);
        // The badge and count are cleared on every tap, right after the screen start is requested.
        holder.mSivNewFriends.hideTips();
        UnreadCounter.getInstance().setNewFansCount(0);
    }
}
