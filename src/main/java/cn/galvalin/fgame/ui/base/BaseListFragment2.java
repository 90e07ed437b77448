/*
 * List screen with pull-to-refresh and load-more paging. The list view, the adapter and the
 * load-more footer are handed to a LoadMoreListController. The PagedListPresenter from
 * createListPresenter serves as that controller's loader, and the presenter's LoadablePageView
 * calls come back here as footer changes.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.view.LoadablePageView;
import cn.galvalin.fgame.ui.activity.game.LoadMoreListController;

/**
 * 支持下拉刷新及上拉加载更多的List Activity
 */
public abstract class BaseListFragment2 extends SwipeRefreshActivity implements LoadablePageView{

    private LoadMoreListController listDelegate;
    private BaseAdapter adapter;
    private PagedListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller and presenter are wired before super.onCreate, so both already exist if
        // the superclass calls createContentView during its own onCreate.
        listDelegate = new LoadMoreListController(this);
        presenter = createListPresenter();
        presenter.attachView(this);
        listDelegate.setLoader(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = listDelegate.createView(inflater, container, savedState);
        return view;
    }

    /**
     * 获取ListView
     * @return 获取到的ListView
     */
    public ListView initViews() {
        return listDelegate.getListView();
    }

    /**
     * set adapter
     * @param adapter adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        listDelegate.setListAdapter(adapter);
    }

    /**
     * notify data changed
     */
    public void notifyDataChanged() {
        // Does nothing until setAdapter has been called. After that, the footer is refreshed right
        // after the adapter is notified.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
            updateListState();
        }
    }

    /**
     * update loadmore footer
     */
    public void updateListState() {
        listDelegate.updateFooter();
    }

    @Override
    public void showLoadMoreLoading() {
        listDelegate.showLoadMoreLoading();
    }

    @Override
    public void hideLoadMore() {
        listDelegate.hideLoadMore();
    }

    /**
     * 设置上拉加载更多是否失败
     * @param failed
     */
    @Override
    public void setLoadMoreFailed(boolean failed) {
        listDelegate.setLoadMoreFailed(failed);
    }

    /**
     * 标记数据是否已全部加载完毕
     * @param hasMore
     */
    @Override
    public void setHasMore(boolean hasMore) {
        listDelegate.setHasMore(hasMore);
    }

    /**
     * 覆盖此方法, 返回你的presenter实例
     * @return
     */
    public abstract PagedListPresenter createListPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped and detached after the activity's own teardown. If
        // createListPresenter returns null, onCreate already fails at attachView.
        presenter.onStop();
        presenter.detachView(false);
    }
}
