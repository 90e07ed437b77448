package cn.galvalin.fgame.view;

/**
 * Adds the load-more footer on top of progress toggling: load failed, more pages, loading, hidden.
 */
public interface LoadablePageView extends ProgressToggleView {

    void setLoadMoreFailed(boolean failed);

    void setHasMore(boolean hasMore);

    void showLoadMoreLoading();

    void hideLoadMore();
}
