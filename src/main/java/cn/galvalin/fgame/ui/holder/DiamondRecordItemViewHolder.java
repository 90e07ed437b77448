/*
 * Fills one row of the diamond award history: the title, the time to the minute, and the diamond
 * change as a signed whole number styled by TrendUtils.setChangeText. Row spacing is left to
 * MarginItemViewHolder. This class supplies it with a fixed middle margin and with the container
 * view returned by getItemView, and passes on the list count and position in bind.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.DiamondRecord;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

/**
 * 钻石发放记录条目ViewHolder
 */
public class DiamondRecordItemViewHolder extends MarginItemViewHolder<DiamondRecord> {
    @Bind(R.id.item_container_v)
    View mItemContainer;
    @Bind(R.id.title_tv)
    TextView tvTitle;
    @Bind(R.id.time_tv)
    TextView tvTime;
    @Bind(R.id.diamond_tv)
    TextView tvDiamond;

    /**
     * Read once when the class loads, so all instances share one pixel value.
     */
    private static final int itemMargin = ResourceUtil.getDimensionPixelSize(R.dimen.list_item_margin_middle_1dp);

    public DiamondRecordItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getMiddleMargin() {
        return itemMargin;
    }

    @Override
    public View getItemView() {
        return mItemContainer;
    }

    @Override
    public void bind(DiamondRecord record, int listCount, int listPosition) {
        // Count and position go to the base class before the text is filled in.
        super.bind(record, listCount, listPosition);
        TextViews.setText(tvTitle, record.title);
        TextViews.setText(tvTime, DateUtil.formatDateTimeMinute(record.time));
        // A precision of 0 prints the amount as a signed whole number. setChangeText is then given
        // the raw earnDiamond value, not the text.
        TextViews.setText(tvDiamond, NumberFormatter.formatSignedFixed(record.earnDiamond, 0));
        TrendUtils.setChangeText(tvDiamond, record.earnDiamond);
    }
}
