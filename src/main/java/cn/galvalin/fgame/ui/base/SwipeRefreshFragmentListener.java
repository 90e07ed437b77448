/*
 * Relays a SwipeRefreshLayout pull to the fragment's refresh, which hands it on to the fragment's
 * presenter.
 */
package cn.galvalin.fgame.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshFragmentListener implements SwipeRefreshLayout.OnRefreshListener {

    final SwipeRefreshFragment fragment;

    SwipeRefreshFragmentListener(SwipeRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
