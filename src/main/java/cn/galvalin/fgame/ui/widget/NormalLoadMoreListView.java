/*
 * A ListView with a load-more footer that calls a LoadMoreListener when scrolling stops near the
 * end, or when the footer is tapped after a failed load. It installs itself as its own scroll
 * listener and keeps any outside listener in a field, passing each scroll event on after its own
 * handling. onScroll records whether the end is in view, and onScrollStateChanged acts on that
 * flag once scrolling goes idle. The footer is only built by setAdapter, so the show methods do
 * nothing before an adapter is set.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.callback.LoadMoreListener;

public class NormalLoadMoreListView extends ListView implements View.OnClickListener,
        AbsListView.OnScrollListener, LoadMoreView {
    /**
     * Package-visible. While false, triggerLoadMore does nothing. It starts true so the first idle
     * stop at the end can load.
     */
    boolean hasMore = true;
    private boolean loadMoreFailed = false;
    /**
     * Recomputed on every onScroll and read only when scrolling turns idle.
     */
    private boolean atBottom;
    private View footerView;
    private TextView loadMoreLabel;
    private TextView loadingLabel;
    private ProgressBar loadingProgress;
    private LoadMoreListener loadMoreListener;
    /**
     * The outside listener is stored here rather than installed, so this view stays the one
     * installed.
     */
    private OnScrollListener scrollListener;

    public NormalLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through the override below, which installs the listener because l is this.
        setOnScrollListener(this);
    }

    public NormalLoadMoreListView(Context context) {
        this(context, null);
    }

    /**
     * Keeps this list's own listener installed; another one (GameListController's) is passed
     * every event.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l == this) {
            super.setOnScrollListener(l);
        } else {
            scrollListener = l;
        }
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loading waits until scrolling settles, so a fling past the end asks once per stop rather
        // than on every onScroll frame.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && atBottom) {
            triggerLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Being within one row of the end counts, and totalItemCount includes the footer. For
        // example, with 20 rows, first visible 12 and 7 visible, 19 >= 19 so atBottom is true. An
        // empty count is never at the bottom.
        atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        if (scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void triggerLoadMore() {
        // The footer switches to loading before the callback, so a callback that reports failure
        // synchronously still ends in the failed state.
        if (loadMoreListener != null && hasMore) {
            showLoading();
            // Clears the failed flag so that a later setLoadMoreFailed(true) counts as a change
            // and shows the failed footer again.
            setLoadMoreFailed(false);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before the adapter is set, so ListView wraps the adapter with the
        // footer already in place.
        addFooter();
        super.setAdapter(adapter);
        postDelayed(new NormalLoadMoreAdapterTask(this), 500);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Passing true leaves the footer as it is. Only false changes what the footer shows.
        if (!this.hasMore) {
            showNoMore();
        }
    }

    @Override
    public void setLoadMoreFailed(boolean isFailed) {
        // Acts only when the value changes, so repeated calls with the same value leave the footer
        // untouched.
        if (loadMoreFailed != isFailed) {
            loadMoreFailed = isFailed;
            if (loadMoreFailed) {
                showFailed();
            } else {
                showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The footer is not changed here. A task given this view is posted to run 500 ms later.
        postDelayed(new NormalLoadMoreHideTask(this), 500);
    }

    private void addFooter() {
        // The footer is inflated once, and later setAdapter calls reuse the same footer and child
        // views.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(
                    R.layout.pull_load_more, null);
            loadMoreLabel = (TextView) footerView.findViewById(R.id.load_more_label);
            loadingLabel = (TextView) footerView.findViewById(R.id.load_more_label_loading);
            loadingProgress = (ProgressBar) footerView.findViewById(R.id.load_more_label_progress);
            footerView.setOnClickListener(this);
            // Disabled so the footer cannot be clicked until showFailed enables it.
            footerView.setEnabled(false);
            showNoMore();
            addFooterView(footerView);
        }
    }

    @Override
    public void showLoading() {
        if (footerView != null) {
            loadingProgress.setVisibility(VISIBLE);
            loadingLabel.setVisibility(VISIBLE);
            loadMoreLabel.setVisibility(GONE);
            footerView.setEnabled(false);
        }
    }

    public void showFailed() {
        if (footerView != null) {
            loadingProgress.setVisibility(GONE);
            loadingLabel.setVisibility(GONE);
            loadMoreLabel.setVisibility(VISIBLE);
            footerView.setEnabled(true);
        }
    }

    @Override
    public void showNoMore() {
        if (footerView != null) {
            // INVISIBLE rather than GONE keeps the footer's height, so the end of the list does
            // not shift between states.
            loadMoreLabel.setVisibility(INVISIBLE);
            loadingLabel.setVisibility(INVISIBLE);
            loadingProgress.setVisibility(INVISIBLE);
            footerView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        triggerLoadMore();
    }
}
