/*
 * Network-gated click handler for the invite friends item: it opens the cached invite URL in
 * InviteFriendActivity. If no URL is cached, it asks the activity's presenter to fetch one, and
 * the result arrives in showInviteFriends.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.view.View;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.ui.callback.NetworkClickListener;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;

class DiamondInviteListener extends NetworkClickListener {

    final DiamondGivingActivity activity;

    DiamondInviteListener(DiamondGivingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        // Only the invite friends id is handled; a click from any other view does nothing and is
        // not tracked.
        switch (v.getId()) {
            case R.id.invite_friends_siv:
                String inviteUrl = GameApplication.getGameApp().getInviteFriend();
                if (StringUtils.isEmpty(inviteUrl)) {
                    activity.inviteFriendPresenter.loadInviteFriends();
                } else {
                    Navigator.openUrlInActivity(activity, inviteUrl, InviteFriendActivity.class);
                }
                // The click is tracked on both paths, whether the URL was cached or is being
                // fetched.
                EventTracker.onEvent(activity, "mytab_11_click");
                break;
        }
    }
}
