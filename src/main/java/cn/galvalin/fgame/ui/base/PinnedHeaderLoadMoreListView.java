/*
 * Adds a load-more footer to ExtendedListView. The footer has three states: hidden, loading
 * (spinner and label), and retry (a label that can be clicked). It is inflated once, when an
 * adapter is first set, and the state methods do nothing before that. loadMore is the one place
 * that starts a fetch: it shows loading, clears the failed flag, and then calls the
 * OnLoadMoreListener. Callers report results through setLoadMoreFailed and setHasMore. Scroll
 * events go to an internal listener, and a listener given by a caller is only stored.
 */
package cn.galvalin.fgame.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.listener.OnLoadMoreListener;

/**
 * 带固定顶部的组、加载状态显示及加载更多
 */
public class PinnedHeaderLoadMoreListView extends ExtendedListView implements View.OnClickListener {

    /**
     * 自动加载更多的回调器
     */
    private OnLoadMoreListener loadMoreListener;

    /**
     * 自动加载更多时ListView底部显示的的布局
     */
    private View footerView;

    /**
     * 显示自动加载更多信息
     */
    private TextView loadMoreLabel;

    /**
     * 显示加载中状态时的内容
     */
    private TextView loadingLabel;

    /**
     * 显示加载中状态时的旋转图标
     */
    private ProgressBar loadingProgress;

    /**
     * 是否还有更多数据可加载
     */
    boolean hasMore = true;

    /**
     * 标记是否正在加载更多数据
     */
    boolean loadingMore;

    /**
     * 标记是否加载更多失败
     */
    private boolean loadMoreFailed = false;


    /**
     * Holds the listener passed to setOnScrollListener; it is never registered with the
     * superclass.
     */
    AbsListView.OnScrollListener scrollListener;

    private AbsListView.OnScrollListener innerScrollListener = new InnerScrollListener(this);

    public PinnedHeaderLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly, because the overridden setOnScrollListener only stores its
        // argument and would never register the inner listener.
        super.setOnScrollListener(innerScrollListener);
    }


    /**
     * 开始加载更多数据，如果没有回调或没有更多数据可加载时，则不做任何操作
     */
    final void loadMore() {
        // Without a listener, or once setHasMore(false) was called, a request is dropped and the
        // footer is left as it is.
        if (null != loadMoreListener && hasMore) {
            showLoading();
            // If the flag was true, this calls showLoading a second time; if it was already false,
            // nothing changes. The loading state is therefore shown before the callback runs.
            setLoadMoreFailed(false);
            // The callback runs synchronously. If it calls setLoadMoreFailed(true) at once, the
            // footer ends in the retry state.
            loadMoreListener.onLoadMore();
        }
    }


    /**
     * 确保ListView中有底部的加载更多等布局
     */
    private void ensureFooter() {
        // Inflated only once. A null parent means the root's layout params from the layout file
        // are not applied.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_load_more_footer, null);
            loadMoreLabel = (TextView) footerView.findViewById(R.id.load_more_label);
            loadingLabel = (TextView) footerView.findViewById(R.id.load_more_label_loading);
            loadingProgress = (ProgressBar) footerView.findViewById(R.id.load_more_label_progress);
            footerView.setOnClickListener(this);
            // Starts disabled. Only showRetryState enables it, so a click reaches onClick only in
            // the retry state.
            footerView.setEnabled(false);
            hideFooterContent();
            addFooterView(footerView);
        }
    }


    /**
     * 显示加载更多失败后待重试的状态
     */
    private void showRetryState() {
        if (footerView != null) {
            loadingProgress.setVisibility(View.GONE);
            loadingLabel.setVisibility(View.GONE);
            loadMoreLabel.setVisibility(View.VISIBLE);
            footerView.setEnabled(true);
        }
    }


    /**
     * 显示处于正在加载中状态的加载更多内容
     */
    public void showLoading() {
        if (footerView != null) {
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLabel.setVisibility(View.VISIBLE);
            loadMoreLabel.setVisibility(View.GONE);
            footerView.setEnabled(false);
        }
    }


    /**
     * 隐藏底部的加载更多内容,不显示 "加载中"样式
     */
    public void hideFooterContent() {
        if (footerView != null) {
            // INVISIBLE rather than GONE keeps the footer's height, so hiding its content does not
            // change the list's length.
            loadMoreLabel.setVisibility(View.INVISIBLE);
            loadingLabel.setVisibility(View.INVISIBLE);
            loadingProgress.setVisibility(View.INVISIBLE);
            footerView.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        loadMore();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer must be added before the adapter is set, so that the list wraps the adapter
        // with its footer.
        ensureFooter();
        super.setAdapter(adapter);
        // A task built with this view is posted to run about 500 ms after each adapter change.
        postDelayed(new PostAdapterTask(this), 500);
    }


    /**
     * 设置当前ListView是否还有更多数据可加载
     *
     * @param has 如果还有为<code>true</code>
     */
    public void setHasMore(boolean has) {
        hasMore = has;
        // Only false touches the footer. Setting true does not restore any state.
        if (!hasMore) {
            hideFooterContent();
        }
    }


    /**
     * 设置当前加载更多是否失败
     *
     * @param set 是否设置为加载更多数据失败
     */
    public void setLoadMoreFailed(boolean set) {
        // Repeated values are ignored. For example, true then true again leaves the retry state,
        // and true then false switches to loading.
        if (loadMoreFailed != set) {
            loadMoreFailed = set;
            if (loadMoreFailed) {
                showRetryState();
            } else {
                showLoading();
            }
        }
    }

    /**
     * 设置自动加载更多时的回调接口
     *
     * @param listener 自动加载更多的回调接口
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }


    /**
     * 设置当前ListView滚动时的监听
     *
     * @param l 用于处理当前ListView滚动的回调。该回调中不要做处理自动加载更多的逻辑处理
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not call super, so the inner listener set in the constructor stays registered.
        scrollListener = l;
    }


}
