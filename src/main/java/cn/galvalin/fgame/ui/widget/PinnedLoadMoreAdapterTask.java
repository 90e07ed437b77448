/*
 * Asks for more only when the list has rows and its last row is visible; e.g. 8 rows with last
 * visible position 7 trigger a load, while an empty list never does.
 */
package cn.galvalin.fgame.ui.widget;

/**
 * Runs after a new adapter is set: when the rows do not fill the list, no scroll can reach the
 * end, so the next page is asked for here.
 */
class PinnedLoadMoreAdapterTask implements Runnable {

    final PinnedHeaderLoadMoreListView listView;

    PinnedLoadMoreAdapterTask(PinnedHeaderLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (listView.getCount() > 0 && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
            listView.triggerLoadMore();
        }
    }
}
