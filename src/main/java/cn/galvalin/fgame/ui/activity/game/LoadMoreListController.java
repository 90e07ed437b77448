/*
 * Adds paging to the list controller. It inflates a load-more list layout, registers itself as
 * that list's load-more listener, and asks the attached PagedListPresenter for the next page when
 * the list requests one. The footer methods pass loading, no-more, failure and has-more states to
 * the list, and setting an adapter hides the loading footer.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.ui.base.SwipeRefreshActivity;
import cn.galvalin.fgame.ui.callback.LoadMoreListener;
import cn.galvalin.fgame.ui.widget.NormalLoadMoreListView;

public class LoadMoreListController extends GameListController implements LoadMoreListener {

    private PagedListPresenter loader;
    private NormalLoadMoreListView loadMoreListView;

    public LoadMoreListController(SwipeRefreshActivity host) {
        super(host);
    }

    public void setLoader(PagedListPresenter loader) {
        this.loader = loader;
    }

    @Override
    public ListView inflateListView(LayoutInflater inflater, ViewGroup container) {
        return (ListView)inflater.inflate(R.layout.listview_load_more, container, false);
    }

    @Override
    public void setupListView(ListView listView) {
        super.setupListView(listView);
        // The cast relies on inflateListView's listview_load_more layout producing a
        // NormalLoadMoreListView; any other list type throws ClassCastException here.
        loadMoreListView = (NormalLoadMoreListView)listView;

        loadMoreListView.setOnLoadMoreListener(this);
        loadMoreListView.setDividerHeight(0);
        loadMoreListView.setFooterDividersEnabled(false);
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        super.setListAdapter(adapter);
        updateFooter();
    }

    public void updateFooter() {
        loadMoreListView.hideLoading();
    }

    public void showLoadMoreLoading() {
        loadMoreListView.showLoading();
    }

    public void hideLoadMore() {
        loadMoreListView.showNoMore();
    }

    public void setLoadMoreFailed(boolean failed) {
        loadMoreListView.setLoadMoreFailed(failed);
    }

    public void setHasMore(boolean hasMore) {
        loadMoreListView.setHasMore(hasMore);
    }

    @Override
    public void onLoadMore() {
        // If setLoader has not been called, the request is ignored and no page loads.
        if(loader != null) {
            loader.loadNextPage();
        }
    }
}
