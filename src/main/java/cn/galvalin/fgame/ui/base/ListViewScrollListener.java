/*
 * Enables pull-to-refresh only while the list is scrolled to its very top, so the swipe gesture
 * cannot start from the middle of the list.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;
import android.widget.AbsListView;

public class ListViewScrollListener implements AbsListView.OnScrollListener {

    final SwipeRefreshActivity listActivity;

    public ListViewScrollListener(SwipeRefreshActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Ignore
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // determine swipe refresh enable
        int firstTop = 0;
        if (view.getChildCount() != 0) {
            View firstChild = view.getChildAt(0);
            firstTop = firstChild.getTop();
        }
        // Both checks are needed. If firstVisibleItem is 0 but the first child's top is -12, that
        // row is partly scrolled off, so refresh stays off. With no children, firstTop stays 0.
        boolean enabled = firstVisibleItem == 0 && firstTop >= 0;
        listActivity.setRefreshEnabled(enabled);
    }
}
