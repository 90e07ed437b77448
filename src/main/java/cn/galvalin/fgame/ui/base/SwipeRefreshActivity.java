/*
 * Wraps a loading activity's content view in a SwipeRefreshLayout and routes the pull gesture to
 * the presenter's refresh. onCreate requires getPresenter to return a NetworkPresenter and throws
 * IllegalArgumentException otherwise. setProgressVisible drives the same layout's spinner, and
 * setRefreshEnabled lets scroll listeners block the gesture.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.NetworkPresenter;
import cn.galvalin.fgame.view.ProgressToggleView;

public abstract class SwipeRefreshActivity extends LoadingActivity implements ProgressToggleView {

    private SwipeRefreshLayout refreshLayout;

    private NetworkPresenter refreshPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    private void initPresenter() {
        BasePresenter presenter = getPresenter();
        if (presenter instanceof NetworkPresenter) {
            refreshPresenter = (NetworkPresenter) presenter;
        } else {
            throw new IllegalArgumentException("SwipeRefreshActivity must use a RefreshPresenter");
        }
    }


    @Override
    protected void addContentView(View contentView) {
        // The layout is created here rather than in onCreate, so it is null until addContentView
        // runs; the null checks below make earlier calls do nothing.
        refreshLayout = new SwipeRefreshLayout(this);
        setupRefreshLayout(refreshLayout);
        refreshLayout.addView(contentView);
        // Starts with the spinner hidden; setProgressVisible shows it later.
        refreshLayout.setRefreshing(false);
        super.addContentView(refreshLayout);
    }

    protected void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshActivityListener(this));
    }


    /**
     * Reached from the pull listener. refreshPresenter is set in onCreate, so a call before that
     * throws NullPointerException.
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
