package cn.galvalin.fgame.view;

/**
 * Adds paging states on top of progress toggling: loading, empty, retry and no-network.
 */
public interface LoadablePageView extends ProgressToggleView {

    void setLoading(boolean enabled);

    void setEmpty(boolean empty);

    void onRetry();

    void showNoNetwork();
}
