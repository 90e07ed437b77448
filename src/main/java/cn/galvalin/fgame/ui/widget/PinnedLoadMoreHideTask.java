/*
 * As a Runnable it defers showNoMore, so the footer change happens when the task runs, not when it
 * is created.
 */
package cn.galvalin.fgame.ui.widget;

/**
 * Hides the load-more footer content of PinnedHeaderLoadMoreListView.
 */
class PinnedLoadMoreHideTask implements Runnable {

    final PinnedHeaderLoadMoreListView listView;

    PinnedLoadMoreHideTask(PinnedHeaderLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.showNoMore();
    }
}
