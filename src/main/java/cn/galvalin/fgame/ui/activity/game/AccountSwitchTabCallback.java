/*
 * On click, sends an in-process local broadcast asking the home screen to switch to tab position
 * 1, then closes the account overview.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

class AccountSwitchTabCallback extends ViewClickListener {
    AccountSwitchTabCallback(GameAccountOverviewActivity overviewActivity) {
        activity = overviewActivity;
    }

    @Override
    public void onViewClick(int i) {
        Intent intent = new Intent("cn.galvalin.fgame.action.switch_home_tab");
        intent.putExtra("position", 1);
        // Sent before finish() while the activity is still a valid context. Only receivers
        // registered with the same LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(activity.getActivity()).sendBroadcast(intent);
        activity.finish();
    }

    final GameAccountOverviewActivity activity;
}
