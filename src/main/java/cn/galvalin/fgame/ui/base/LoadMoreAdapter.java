/*
 * Extends HeaderRecyclerAdapter with a load-more footer row: a null element at the end of the data
 * list is reported as VIEW_TYPE_LOAD_MORE and drawn from layout_load_more_footer. The footer shows
 * a loading state, or a label once setLoadMoreFailed(true) is set. The header is off by default,
 * and content positions move back by one when a header is enabled.
 */
package cn.galvalin.fgame.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;

import java.util.List;

/**
 * 支持上拉加载更多的{@link HeaderRecyclerAdapter}
 */
public abstract class LoadMoreAdapter<T, VH extends BaseViewHolder2> extends HeaderRecyclerAdapter<T, VH> {

    public static final int VIEW_TYPE_LOAD_MORE = 3;
    /**
     * Read only when the footer is bound, so a change shows up after the footer row is rebound.
     */
    private boolean loadMoreFailed = false;

    public LoadMoreAdapter(Context context, List<T> data){
        super(context, data);
    }

    @Override
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType){
        BaseViewHolder2 holder = null;
        if(viewType == VIEW_TYPE_HEADER) {
            holder = createHeaderViewHolder(parent, viewType);
        } else if (viewType == VIEW_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_footer, parent, false);
            holder = new LoadMoreViewHolder(view);
        } else {
            holder = createContentViewHolder(parent, viewType);
        }
        return holder;

    }

    @Override
    public void bindItemViewHolder(BaseViewHolder2 holder, int position) {
        if (position == 0 && holder.getViewType() == VIEW_TYPE_HEADER) {
            bindHeaderViewHolder(holder, position);
        } else {
            if (holder instanceof LoadMoreViewHolder) {
                if (loadMoreFailed) {
                    ((LoadMoreViewHolder) holder).showLabel();
                } else {
                    ((LoadMoreViewHolder) holder).showLoading();
                }
            } else {
                attachListener(holder);
                // Adapter positions are turned into data indexes here: with a header, position 3
                // binds data item 2.
                bindContentViewHolder((VH) holder, position - (hasHeader() ? 1 : 0));
            }
        }
    }

    public void setLoadMoreFailed(boolean loadMoreFailed) {
        this.loadMoreFailed = loadMoreFailed;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        }else if(isLoadMorePosition(position)) {
            return VIEW_TYPE_LOAD_MORE;
        }
        return VIEW_TYPE_CONTENT;
    }

    public boolean isLoadMorePosition(int position) {
        boolean result = false;
        if(hasHeader()) {
            // With a header, the data index is one less than the position. Example: 5 items plus a
            // trailing null give 7 rows, and position 6 checks getItem(5).
            if(position == getItemCount()-1 && getItem(position - 1) == null) {
                result = true;
            }
        } else {
            // Without a header, [a, b, null] gives 3 rows, and position 2 checks getItem(2), which
            // is null.
            if(position == getItemCount()-1 && getItem(position) == null) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindHeaderViewHolder(BaseViewHolder2 holder, int position) {

    }

    @Override
    public boolean hasHeader() {
        return false;
    }

}
