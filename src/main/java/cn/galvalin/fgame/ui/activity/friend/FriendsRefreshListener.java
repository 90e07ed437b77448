/*
 * Passes load-more events from the friends list to the FriendsActivity presenter so it fetches the
 * next page.
 */
package cn.galvalin.fgame.ui.activity.friend;

import cn.galvalin.fgame.ui.callback.LoadMoreListener;

class FriendsRefreshListener implements LoadMoreListener {

    final FriendsActivity mActivity;

    FriendsRefreshListener(FriendsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onLoadMore() {
        mActivity.presenter.loadNextPage();
    }
}
