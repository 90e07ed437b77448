/*
 * ListViewActivity variant whose list comes from the listview_load_more layout and must be a
 * LoadMoreView. The activity registers itself as that view's load-more listener and turns each
 * onLoadMore into presenter.loadNextPage. LoadablePageView calls from the presenter are forwarded
 * to the view's footer.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.view.LoadablePageView;
import cn.galvalin.fgame.ui.callback.LoadMoreListener;
import cn.galvalin.fgame.ui.widget.LoadMoreView;

/**
 * 使用自定义ListView实现刷新、分页的Activity
 */
public abstract class LoadMoreListViewActivity extends ListViewActivity implements LoadablePageView, LoadMoreListener {

    private LoadMoreView loadMoreListView;
    private PagedListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter2();
    }

    /**
     * 获取分页加载的Presenter
     */
    private void initPresenter2() {
        // By this point getPresenter must return a PagedListPresenter; any other value, including
        // null, throws.
        BasePresenter mPresenter = getPresenter();
        if(!(mPresenter instanceof PagedListPresenter)) {
            throw new IllegalArgumentException("LoadMoreListViewActivity should use a LoadMorePresenter");
        }
        presenter = (PagedListPresenter) mPresenter;
    }

    @Override
    protected ListView createListView(LayoutInflater inflater, ViewGroup parent) {
        return (ListView) inflater.inflate(R.layout.listview_load_more, parent, false);
    }

    @Override
    protected void setupListView(ListView lv) {
        super.setupListView(lv);
        //若果ListView没有实现ILoadMoreList接口，抛出异常
        if(!(lv instanceof LoadMoreView)) {
            // A layout whose list is a plain ListView fails here, after the parent setup has
            // already run.
            throw new IllegalArgumentException("This listView doesn't implement ILoadMoreList");
        }

        loadMoreListView = (LoadMoreView) lv;
        loadMoreListView.setOnLoadMoreListener(this);
    }

    @Override
    public void showLoadMoreLoading() {
        // loadMoreListView is set in setupListView, and these forwarding calls assume that has
        // already happened.
        loadMoreListView.showLoading();
    }

    @Override
    public void hideLoadMore() {
        loadMoreListView.hideLoading();
    }

    /**
     * 设置上拉加载更多是否失败
     * @param failed
     */
    @Override
    public void setLoadMoreFailed(boolean failed) {
        loadMoreListView.setLoadMoreFailed(failed);
    }

    /**
     * 设置是否加载完全部数据
     * @param hasMore
     */
    @Override
    public void setHasMore(boolean hasMore) {
        loadMoreListView.setHasMore(hasMore);
    }

    @Override
    public void onLoadMore() {
        //加载更多数据
        presenter.loadNextPage();
    }

    public void initViews() {
        // Starts with the footer hidden; showLoadMoreLoading shows it again.
        loadMoreListView.hideLoading();//隐藏加载中的footer
    }
}
