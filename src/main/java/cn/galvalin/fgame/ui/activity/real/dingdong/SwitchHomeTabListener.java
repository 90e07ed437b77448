/*
 * Asks the home screen to change tabs and then closes the account overview. The broadcast goes
 * through LocalBroadcastManager, so it stays inside this app's process, and it carries tab
 * position 0.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

class SwitchHomeTabListener extends ViewClickListener {

    final DingdongAccountOverviewActivity activity;

    SwitchHomeTabListener(DingdongAccountOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int viewId) {
        Intent intent = new Intent("cn.galvalin.fgame.action.switch_home_tab");
        intent.putExtra("position", 0);
        LocalBroadcastManager.getInstance(activity.getActivity()).sendBroadcast(intent);
        activity.finish();
    }

}
