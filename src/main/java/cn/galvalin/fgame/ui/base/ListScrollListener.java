/*
 * Forwards list scroll events to BaseListFragment and enables its pull-to-refresh only when the
 * list is scrolled to the very top.
 */
package cn.galvalin.fgame.ui.base;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final BaseListFragment owner;

    ListScrollListener(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int index = firstVisibleItem;
        int top = -1;
        int offset = view.getPaddingTop();

        if (view.getChildCount() == 0)
            top = 0;
        else
            top = view.getChildAt(0).getTop() - offset;

        // The list counts as at the top when item 0 is first and its top is not above the padding,
        // and an empty list also counts; e.g. scrolled up 5px gives top -5, so refresh turns off.
        owner.setRefreshEnabled(index == 0 && top >= 0);
        owner.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        owner.onListScrollStateChanged(view, scrollState);
    }

}
