/*
 * RecyclerViewActivity that pages through data with a LoadMoreAdapter. A scroll listener on linear
 * layout managers calls onLoadMore, which asks the PagedListPresenter for the next page. The
 * loading footer is shown by appending a null to the adapter's data list and removed by deleting
 * that entry. loadingMore keeps the placeholder from being added or removed twice.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.view.LoadablePageView;
import cn.galvalin.fgame.ui.callback.LoadMoreListener;
import cn.galvalin.fgame.ui.callback.LoadMoreScrollListener;

/**
 * 支持上拉加载更多的RecyclerView Activity
 */
public abstract class LoadMoreRecyclerActivity extends RecyclerViewActivity implements LoadablePageView, LoadMoreListener {

    /**
     * Set only through setAdapter. showLoadMoreLoading, hideLoadMore and setLoadMoreFailed use it
     * without a null check.
     */
    private LoadMoreAdapter adapter;

    /**
     * True while the null footer entry is in the data list.
     */
    private boolean loadingMore;
    private boolean loadMoreFailed = false;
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
        BasePresenter mPresenter = getPresenter();
        if(!(mPresenter instanceof PagedListPresenter)) {
            throw new IllegalArgumentException("LoadMoreListActivity should use a LoadMorePresenter");
        }
        presenter = (PagedListPresenter) mPresenter;
    }

    @Override
    protected void setupRecyclerView(RecyclerView rv) {
        super.setupRecyclerView(rv);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // Other layout managers get no scroll listener, so nothing here triggers automatic loading
        // for them.
        if(layoutManager instanceof LinearLayoutManager) {
            LoadMoreScrollListener scrollListener = new LoadMoreScrollListener((LinearLayoutManager) layoutManager);
            scrollListener.setLoadMoreListener(this);
            rv.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter adapter) {
        if(!(adapter instanceof LoadMoreAdapter)) {
            throw new IllegalArgumentException("LoadMoreList adapter must extends BaseLoadMoreAdapter");
        }
        this.adapter = (LoadMoreAdapter) adapter;
        super.setAdapter(this.adapter);
    }

    @Override
    public void showLoadMoreLoading() {
        if(!loadingMore) {
            loadingMore = true;
            // The count taken before the add is the new row's adapter position. Example: with a
            // header and 5 items, 6 rows become 7 and the footer sits at position 6.
            int datCount = adapter.getItemCount();
            adapter.getData().add(null);
            adapter.notifyItemInserted(datCount);
            scrollToPosition(datCount);
        }
    }

    @Override
    public void hideLoadMore() {
        if(loadingMore) {
            loadingMore = false;
            int dataCount = adapter.getItemCount();
            // Converts the row count into the footer's data index. Example: with a header, 7 rows
            // put the null at data index 5 and adapter position 6.
            int hasHeader = adapter.hasHeader() ? 2 : 1;
            adapter.getData().remove(dataCount - hasHeader);
            adapter.notifyItemRemoved(dataCount - 1);
        }
    }

    @Override
    public void setLoadMoreFailed(boolean failed) {
        // Ignored when no footer is shown; otherwise the last row, which is the footer, is rebound
        // to show the label or the loader.
        if(loadingMore) {
            loadMoreFailed = failed;
            adapter.setLoadMoreFailed(loadMoreFailed);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    /**
     * 是否加载完毕全部数据
     * @param hasMore
     */
    @Override
    public void setHasMore(boolean hasMore) {

    }
}
