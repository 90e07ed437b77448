/*
 * Handles a tap on the friend header's invite entry. It clears the invite badge, then opens the
 * invite page, or asks for the user info to be loaded when no invite URL is known. It logs a
 * tracking event in both cases.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.UnreadCounter;
import cn.galvalin.fgame.util.analytics.EventTracker;

class FriendHeaderInviteClickListener extends SafeClickListener {
    final FriendsActivity.FriendHeaderHolder holder;

    FriendHeaderInviteClickListener(FriendsActivity.FriendHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onSafeClick(View v) {
        // The tip and the shared counter are reset before the branch, so the badge is cleared
        // whether or not a page opens.
        holder.mSivInviteFriends.hideTips();
        UnreadCounter.getInstance().setNewInviteCount(0);
        String url = GameApplication.getGameApp().getInviteFriend();
        // With an empty URL no page is opened on this tap; only the user info load is requested.
        if (StringUtils.isEmpty(url)) {
            holder.activity.presenter.loadUserInfo();
        } else {
            Navigator.openUrlInActivity(holder.activity, url, InviteFriendActivity.class);
        }
        EventTracker.onEvent(holder.activity, "mytab_14_click");
    }
}
