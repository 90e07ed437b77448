/*
 * onScroll records whether the end is in sight, and onScrollStateChanged acts on that when
 * scrolling goes idle, so this listener starts at most one load per stop rather than one per
 * scroll frame.
 */
package cn.galvalin.fgame.ui.widget;

import android.widget.AbsListView;

/**
 * Scroll listener of PinnedHeaderLoadMoreListView: loads more once scrolling stops at the end, and
 * passes every event on to the caller's listener.
 */
class PinnedLoadMoreScrollListener implements AbsListView.OnScrollListener {

    final PinnedHeaderLoadMoreListView listView;

    PinnedLoadMoreScrollListener(PinnedHeaderLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && listView.atBottom) {
            listView.triggerLoadMore();
        }
        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts as the bottom one row early: with 30 items, first 20 and 9 visible, 29 >= 29 sets
        // atBottom.
        listView.atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
