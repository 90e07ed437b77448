/*
 * Handles the menu item on the diamond rank screen: it opens a fixed guide page in a web view,
 * logs an analytics event, and returns true to mark the click as consumed.
 */
package cn.galvalin.fgame.ui.activity.rank;

import android.view.MenuItem;

import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;

class RankGuideMenuListener implements MenuItem.OnMenuItemClickListener {
    final DiamondRankActivity activity;

    RankGuideMenuListener(DiamondRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Navigator.openWebView(activity.getActivity(), "http://www.portal.example/guide/award");
        EventTracker.onEvent(activity.getActivity(), "ranktab_12_click");
        return true;
    }
}
