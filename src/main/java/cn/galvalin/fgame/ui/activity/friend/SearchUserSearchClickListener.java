/*
 * Starts a search from the search button by calling scheduleRefresh(30L), as the keyboard action
 * does, but without that path's empty-keyword check.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class SearchUserSearchClickListener extends NetworkClickListener {
    final SearchUserActivity activity;

    SearchUserSearchClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        activity.mPresenter.scheduleRefresh(30L);
    }
}
