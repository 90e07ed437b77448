/*
 * Calls the list's own onScrollStateChanged with the idle state, as if a scroll had just stopped
 * there; the list view acts as its own scroll listener.
 */
package cn.galvalin.fgame.ui.widget;

import android.widget.AbsListView;

/**
 * Runs after a new adapter is set: when the rows already reach the list's end, no scroll will
 * stop there, so the idle-at-bottom check that asks for the next page is run here.
 */
class NormalLoadMoreAdapterTask implements Runnable {

    final NormalLoadMoreListView listView;

    NormalLoadMoreAdapterTask(NormalLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
