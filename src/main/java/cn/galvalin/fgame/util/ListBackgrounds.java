/*
 * Chooses row backgrounds by position within a list so that the first, middle, last and only rows
 * get matching shapes. One method applies to grouped rows that may follow a header, and the other
 * to rank rows starting at position 0.
 */
package cn.galvalin.fgame.util;

import android.view.View;

import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

/**
 * ListView背景
 */
public class ListBackgrounds {
    public static void applyGroupBackground(PosBorderLinearLayout view, int position,
            int totalCount, boolean hasHeader) {
        // headCount is 1 without a header and 2 with one. With a header and 5 items, position 1
        // gets 0 (start), position 3 gets 2 (end) and position 2 gets 1; totalCount 2 gives 3
        // (single).
        int headCount = !hasHeader ? 1 : 2;
        if (totalCount == headCount) {
            // 一个
            view.setPositionBackground(3);
        } else if (position == headCount - 1) {
            // 起始
            view.setPositionBackground(0);
        } else if (position == totalCount - headCount) {
            // 结束
            view.setPositionBackground(2);
        } else {
            view.setPositionBackground(1);
        }
    }

    /**
     * Rows count from 0: a single row gets the single drawable, position 0 the top one, totalCount
     * - 1 the bottom one, and all others the middle one.
     */
    public static void applyRankBackground(View view, int position, int totalCount) {
        if (totalCount == 1) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_single));
        } else if (position == 0) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_top));
        } else if (position == totalCount - 1) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_bottom));
        } else {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_middle));
        }
    }
}
