/*
 * Detects when a RecyclerView laid out by a LinearLayoutManager has scrolled near its end, and
 * calls the LoadMoreListener once scrolling stops. onScrolled recomputes a near-end flag after
 * every scroll step. onScrollStateChanged acts only on the change to idle while that flag is set.
 */
package cn.galvalin.fgame.ui.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动到底部加载更多处理器。
 */

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private LoadMoreListener loadMoreListener;
    private LinearLayoutManager layoutManager;
    private boolean loadMoreTriggered;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        // Compares first visible position plus visible child count with total minus one. For
        // example, total 20, first 12 and 7 children give 19 >= 19, so the flag is set. An empty
        // list never sets it.
        if (totalItemCount > 0 && lastVisibleItem + visibleItemCount >= totalItemCount - 1) {
            loadMoreTriggered = true;
        } else {
            loadMoreTriggered = false;
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Waiting for idle means a fling near the end produces one onLoadMore call on stopping,
        // not one per scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && loadMoreTriggered) {
            triggerLoadMore();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void triggerLoadMore() {
        // With no listener set, a trigger is silently ignored.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
