/*
 * Shared paging for list screens. load and refresh reset to page 1, and the base request path asks
 * requestPage for page 1; a valid reply resets page and hasMore and goes to showPage. loadNextPage
 * then requests page + 1 with its own Call and PageCallback, which advances page on a non-empty
 * result or sets hasMore false on an empty one. The inherited loading flag stops a next-page
 * request from starting while another runs, and onStop cancels the pending page call. Subclasses
 * supply requestPage, showPage and isEmptyResponse.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.LoadablePageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分页列表Presenter
 */
public abstract class PagedListPresenter<T extends HttpResponse, V extends LoadablePageView> extends NetworkPresenter<T, V> {

    /**
     * Number of the last page shown. It is 0 before any load, so calling createCall before load or
     * refresh asks for page 0.
     */
    private int page = 0;
    private boolean hasMore = true;
    private boolean loadMoreFailed = false;
    private Call<T> pageCall;
    private PageCallback pageCallback;

    public void loadNextPage() {
        if (isLoading() || !hasMore() || !isViewAttached()) {
            return;
        }

        // After a failed load-more, a retry clears the failure footer instead of showing the
        // loading footer.
        if (isLoadMoreFailed())
            getView().setLoadMoreFailed(false);
        else
            getView().showLoadMoreLoading();

        // With page 3 shown, this asks for page 4; page only advances once a non-empty reply
        // arrives.
        pageCall = requestPage(page + 1);
        // A subclass may return null; then nothing is enqueued and loading stays false.
        if (pageCall != null) {
            if (pageCallback == null) pageCallback = new PageCallback();
            setLoading(true);
            pageCall.enqueue(pageCallback);
        }

    }

    @Override
    public void load() {
        setLoadMoreFailed(false);
        getView().hideLoadMore();
        // Set before super.load so that createCall asks for page 1.
        page = 1;
        super.load();
    }

    @Override
    public void refresh() {
        setLoadMoreFailed(false);
        getView().hideLoadMore();
        page = 1;
        super.refresh();
    }

    public void cancelPageRequest() {
        if (pageCall != null) {
            pageCall.cancel();
            pageCall = null;
        }
        // Loading is cleared even when nothing was pending, so onStop never leaves paging
        // blocked.
        setLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelPageRequest();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (isViewAttached()) getView().setHasMore(hasMore);
    }

    public boolean isLoadMoreFailed() {
        return loadMoreFailed;
    }

    public void setLoadMoreFailed(boolean loadMoreFailed) {
        this.loadMoreFailed = loadMoreFailed;
        // Unlike setHasMore, this calls the view without checking, so it needs an attached view;
        // load and refresh call it first.
        getView().setLoadMoreFailed(loadMoreFailed);
    }

    @Override
    protected Call<T> createCall() {
        return requestPage(page);
    }

    @Override
    public void onResponse2(T response) {
        if (isInvalidResponse(response)) {
            setHasMore(false);
            showMessage(response);
        } else {
            // A valid first reply resets page to 1, so the next loadNextPage asks for page 2.
            page = 1;
            setHasMore(true);
            showPage(response, page);
            getView().showLoadingEnd();
        }
    }

    @Override
    public void handleError(Throwable e) {

    }

    @Override
    public final void handleResponse(T response) {

    }

    public abstract Call<T> requestPage(int page);

    public abstract void showPage(T response, int page);

    public abstract boolean isEmptyResponse(T response);

    @Override
    public Call<T> createRefreshCall() {
        return requestPage(1);
    }

    @Override
    public void onSuccess(T response) {
        if (isInvalidResponse(response)) {
            setHasMore(false);
            showMessage(response);
        } else {
            page = 1;
            setHasMore(true);
            showPage(response, page);
            getView().showLoadingEnd();
        }
    }

    class PageCallback implements Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            // An empty page ends paging. hasMore turns false and page stays, so loadNextPage
            // returns early until a valid load or refresh sets hasMore back.
            if (isEmptyResponse(body)) {
                setHasMore(false);
                if (isViewAttached()) {
                    setLoadMoreFailed(false);
                    getView().hideLoadMore();
                }
                setLoading(false);
                setRefreshing(false);
            } else {
                setHasMore(true);
                // page advances even if the view detached, so it follows what the server has
                // returned.
                page++;
                if (isViewAttached()) {
                    setLoadMoreFailed(false);
                    getView().hideLoadMore();
                    showPage(body, page);
                }
                setLoading(false);
                setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // page is unchanged on failure, so a retry asks for the same page again.
            t.printStackTrace();
            if (isViewAttached()) {
                setLoadMoreFailed(true);
                // Receives the last page shown, not the one that failed: with page 2 shown, a
                // failed request for page 3 reports 2.
                onPageFailure(t, page);
            }
            setLoading(false);

            setRefreshing(false);
        }
    }

    public boolean isFirstPage(int currentPage) {
        return currentPage == 1;
    }

    public void onPageFailure(Throwable t, int page) {
    }
}
