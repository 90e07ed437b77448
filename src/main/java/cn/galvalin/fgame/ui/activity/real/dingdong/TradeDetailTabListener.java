/*
 * Opens the activity's agreement in the Dingdong web screen and records the mytab_21_click
 * analytics event. While agreement is still null, a click does nothing and no event is tracked.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import cn.galvalin.fgame.ui.callback.ViewClickListener;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;

class TradeDetailTabListener extends ViewClickListener {

    final DingdongTradeDetailActivity activity;

    TradeDetailTabListener(DingdongTradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int viewId) {
        if(activity.agreement != null) {
            Navigator.openDingdongWeb(activity.getActivity(), activity.agreement);
            EventTracker.onEvent(activity.getActivity(), "mytab_21_click");
        }
    }
}
