/*
 * Callback invoked when a list needs its next page.
 */
package cn.galvalin.fgame.ui.callback;

/**
 * 加载更多事件。
 */
public interface LoadMoreListener {

    void onLoadMore();
}
