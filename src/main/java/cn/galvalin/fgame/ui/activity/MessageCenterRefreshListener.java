/*
 * Load-more callback for the message center list: it asks the activity's presenter to load the
 * next page.
 */
package cn.galvalin.fgame.ui.activity;

import cn.galvalin.fgame.ui.callback.LoadMoreListener;

class MessageCenterRefreshListener implements LoadMoreListener {

    final MessageCenterActivity activity;

    MessageCenterRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.presenter.loadNextPage();
    }
}
