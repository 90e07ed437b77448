/*
 * Adds an optional header row at adapter position 0 on top of BaseRecyclerAdapter. hasHeader
 * decides whether the row count gains one and whether position 0 reports VIEW_TYPE_HEADER.
 * Creation and binding are split into header and content methods for subclasses.
 */
package cn.galvalin.fgame.ui.base;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 带Header View的{@link BaseRecyclerAdapter}
 */
public abstract class HeaderRecyclerAdapter<T, VH extends BaseViewHolder2> extends BaseRecyclerAdapter<T> {

    public static final int VIEW_TYPE_HEADER = 1;//header view
    public static final int VIEW_TYPE_CONTENT = 0;//content view


    public HeaderRecyclerAdapter(Context context, List<T> data) {
        super(context, data);
    }


    @Override
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? createHeaderViewHolder(parent, viewType) :
                createContentViewHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(BaseViewHolder2 holder, int position) {
        // A header is bound only at position 0 with a header holder. Content holders get the item
        // listener first and receive the adapter position unchanged.
        if (position == 0 && holder.getViewType() == VIEW_TYPE_HEADER) {
            bindHeaderViewHolder(holder, position);
        } else {
            attachListener(holder);
            bindContentViewHolder((VH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 data items with a header give 11 rows; without a header they give 10.
        int dataCount = getDataCount();
        if (hasHeader()) {
            return dataCount + 1;
        } else {
            return dataCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_CONTENT;
    }

    //得到内容数据的数量
    public int getDataCount() {
        // The parent's count, which is the data list size without the header.
        return super.getItemCount();
    }

    public abstract boolean hasHeader();

    public abstract BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract VH createContentViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHeaderViewHolder(BaseViewHolder2 holder, int position);

    public abstract void bindContentViewHolder(VH holder, int position);
}
