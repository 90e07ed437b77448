/*
 * A pinned-header list with a load-more footer that calls a LoadMoreListener. Its footer states
 * and load conditions match NormalLoadMoreListView, but it inflates a different footer layout.
 * Scroll events go to a PinnedLoadMoreScrollListener given this view, which the constructor
 * installs directly on the superclass. setOnScrollListener is overridden to store outside
 * listeners in scrollListener instead of replacing that installed listener. hasMore, atBottom,
 * scrollListener and triggerLoadMore are package-visible.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.callback.LoadMoreListener;

public class PinnedHeaderLoadMoreListView extends PinnedListViewBase implements View.OnClickListener, LoadMoreView {
    boolean hasMore = true;
    /**
     * Holds the caller's listener. It is only stored and never installed on the view.
     */
    AbsListView.OnScrollListener scrollListener;
    boolean atBottom;
    private boolean loadMoreFailed = false;
    /**
     * Field initialisers run before the constructor body, so this listener exists when the
     * constructor installs it.
     */
    private AbsListView.OnScrollListener internalScrollListener = new PinnedLoadMoreScrollListener(this);
    private View footerView;
    private TextView loadMoreLabel;
    private TextView loadingLabel;
    private ProgressBar loadingProgress;
    private LoadMoreListener loadMoreListener;

    public PinnedHeaderLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because this class's setOnScrollListener only stores its argument.
        super.setOnScrollListener(internalScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not install l, so the internal listener stays in place. Passing null just clears
        // the stored listener.
        scrollListener = l;
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    final void triggerLoadMore() {
        // Loads only when a listener is set and more data is expected. The footer shows loading
        // before the callback runs.
        if (loadMoreListener != null && hasMore) {
            showLoading();
            // Clears the failed flag so a later failure report counts as a change and shows the
            // retry footer.
            setLoadMoreFailed(false);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before super.setAdapter so the wrapped adapter already includes it.
        addFooter();
        super.setAdapter(adapter);
        postDelayed(new PinnedLoadMoreAdapterTask(this), 500);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (!this.hasMore) {
            showNoMore();
        }
    }

    @Override
    public void setLoadMoreFailed(boolean isFailed) {
        // A call with the value already held does nothing, so the footer is not redrawn
        // needlessly.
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
        // A task given this view is posted to run after 500 ms. The footer is not touched here.
        postDelayed(new PinnedLoadMoreHideTask(this), 500);
    }

    private void addFooter() {
        // The footer is inflated once, and repeated setAdapter calls reuse it.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_load_more_footer, null);
            loadMoreLabel = (TextView) footerView.findViewById(R.id.load_more_label);
            loadingLabel = (TextView) footerView.findViewById(R.id.load_more_label_loading);
            loadingProgress = (ProgressBar) footerView.findViewById(R.id.load_more_label_progress);
            footerView.setOnClickListener(this);
            // Stays disabled until showFailed makes it clickable for a retry.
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

    @Override
    public void showNoMore() {
        if (footerView != null) {
            // INVISIBLE keeps the footer's space, unlike GONE.
            loadMoreLabel.setVisibility(INVISIBLE);
            loadingLabel.setVisibility(INVISIBLE);
            loadingProgress.setVisibility(INVISIBLE);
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
    public void onClick(View view) {
        triggerLoadMore();
    }
}
