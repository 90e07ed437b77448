/*
 * Turns on the host's pull-to-refresh only while the list sits at its very top, checked again on
 * every scroll event.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final GameListController parent;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = 0;
        if (view.getChildCount() > 0) {
            top = view.getChildAt(0).getTop();
        }
        // Both checks are needed: item 0 can be visible but partly scrolled off, with a top of
        // -12, and that turns refresh off. An empty list counts as top 0, so refresh stays on.
        boolean bRefreshEnabled = firstVisibleItem == 0 && top >= 0;
        parent.host.setRefreshEnabled(bRefreshEnabled);
    }

    ListScrollListener(GameListController controller) {
        parent = controller;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }
}
