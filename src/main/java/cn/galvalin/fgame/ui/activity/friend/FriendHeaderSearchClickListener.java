/*
 * Opens the user search screen for a result and reports a tracking event for the tap. It uses the
 * same request code, 85, as the new-friends entry.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.util.analytics.EventTracker;

class FriendHeaderSearchClickListener extends SafeClickListener {
    final FriendsActivity.FriendHeaderHolder holder;

    FriendHeaderSearchClickListener(FriendsActivity.FriendHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onSafeClick(View v) {
        holder.activity.openActivityForResult(SearchUserActivity.class, 85);
        EventTracker.onEvent(holder.activity, "mytab_13_click");
    }
}
