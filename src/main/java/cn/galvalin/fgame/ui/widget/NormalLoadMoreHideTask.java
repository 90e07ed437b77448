/*
 * As a Runnable it defers showNoMore, so the footer changes when the task runs, not when it is
 * created.
 */
package cn.galvalin.fgame.ui.widget;

/**
 * Hides the load-more footer content of NormalLoadMoreListView.
 */
class NormalLoadMoreHideTask implements Runnable {

    final NormalLoadMoreListView listView;

    NormalLoadMoreHideTask(NormalLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.showNoMore();
    }
}
