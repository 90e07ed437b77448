/*
 * Fragment counterpart of the swipe-refresh wrapper. The content view goes inside a
 * SwipeRefreshLayout whose pull calls the presenter's refresh and whose spinner follows
 * setProgressVisible. The presenter is checked in onActivityCreated, so the layout can exist
 * before refreshPresenter is set. Until addContent runs, setRefreshEnabled and setProgressVisible
 * do nothing.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.NetworkPresenter;
import cn.galvalin.fgame.view.ProgressToggleView;

/**
 * 下拉刷新Fragment
 */

public abstract class SwipeRefreshFragment extends LoadingFragment implements ProgressToggleView {

    private SwipeRefreshLayout refreshLayout;

    private NetworkPresenter refreshPresenter;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated and fails with IllegalArgumentException unless getPresenter() returns
        // a NetworkPresenter.
        initPresenter();
    }

    /**
     * Protected, so subclasses can replace this check. refresh still needs refreshPresenter to be
     * set, or it throws NullPointerException.
     */
    protected void initPresenter() {
        BasePresenter presenter = getPresenter();
        if (presenter instanceof NetworkPresenter) {
            refreshPresenter = (NetworkPresenter) presenter;
        } else {
            throw new IllegalArgumentException("SwipeRefreshFragment must use a RefreshPresenter");
        }
    }

    @Override
    protected void addContent(View contentView) {
        // The new layout takes its context from the content view it will hold.
        refreshLayout = new SwipeRefreshLayout(contentView.getContext());
        setupRefreshLayout(refreshLayout);
        // Add content
        refreshLayout.addView(contentView);
        // The spinner starts hidden until setProgressVisible(true) is called.
        refreshLayout.setRefreshing(false);
        super.addContent(refreshLayout);
    }

    protected void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshFragmentListener(this));
    }

    /**
     * Called from the pull listener and delegates straight to the NetworkPresenter chosen in
     * initPresenter.
     */
    public void refresh() {
        refreshPresenter.refresh();
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(visible);
        }
    }

}
