/*
 * Relays a SwipeRefreshLayout pull to the activity's refresh, which hands it on to the presenter.
 */
package cn.galvalin.fgame.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshActivityListener implements SwipeRefreshLayout.OnRefreshListener {

    final SwipeRefreshActivity activity;

    SwipeRefreshActivityListener(SwipeRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
