/*
 * Sets a list row's top and bottom margins from its position in the list. The first row gets a top
 * margin, later rows get a middle gap above them, and the last row also gets a bottom margin. bind
 * only refreshes the margins. Subclasses supply the item view and may override the three getters
 * to change the sizes that updateMargins passes to applyMargins.
 */
package cn.galvalin.fgame.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.util.ResourceUtil;

/**
 * 按列表位置设置上下外边距的Holder
 */
public abstract class MarginItemViewHolder<E> extends BaseViewHolder2 {
    /**
     * These are read from dimension resources once, when the class loads, so every instance shares
     * the same pixel sizes unless a getter is overridden.
     */
    public static final int MARGIN_TOP = ResourceUtil.getDimensionPixelSize(R.dimen.list_item_margin_top_10dp);
    public static final int MARGIN_MIDDLE = ResourceUtil.getDimensionPixelSize(R.dimen.list_item_margin_middle_10dp);
    public static final int MARGIN_BOTTOM = ResourceUtil.getDimensionPixelSize(R.dimen.list_item_margin_bottom_10dp);

    public MarginItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The data is not used here; subclasses that need it override bind.
     */
    public void bind(E data, int listCount, int listPosition) {
        updateMargins(listCount, listPosition);
    }

    public void updateMargins(int listCount, int listPosition) {
        applyMargins(listCount, listPosition, getTopMargin(), getMiddleMargin(), getBottomMargin());
    }

    public int getTopMargin() {
        return MARGIN_TOP;
    }

    public int getMiddleMargin() {
        return MARGIN_MIDDLE;
    }

    public int getBottomMargin() {
        return MARGIN_BOTTOM;
    }

    /**
     * 设置外边距
     */
    public void applyMargins(int listCount, int listPosition, int topMargin, int middleMargin, int bottomMargin) {
        // 设置顶部和低部的边距
        final View view = getItemView();
        // Nothing changes when getItemView returns null or when the view's params are some type
        // other than RecyclerView.LayoutParams.
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof RecyclerView.LayoutParams) {
                // Position 0 is checked first, so it wins even when it is also the last row: with
                // listCount 1, the single row gets topMargin and a bottom margin of 0.
                if (listPosition == 0) { // 处理顶部
                    ((RecyclerView.LayoutParams) lp).topMargin = topMargin;
                    ((RecyclerView.LayoutParams) lp).bottomMargin = 0;
                } else if (listPosition == listCount - 1) { // 处理底部
                    ((RecyclerView.LayoutParams) lp).topMargin = middleMargin;
                    ((RecyclerView.LayoutParams) lp).bottomMargin = bottomMargin;
                } else {
                    ((RecyclerView.LayoutParams) lp).topMargin = middleMargin;
                    ((RecyclerView.LayoutParams) lp).bottomMargin = 0;
                }
                // Setting the params again makes the view request a new layout, so the new margins
                // take effect.
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Returns the view whose margins are set; if it returns null, applyMargins does nothing.
     */
    public abstract View getItemView();
}
