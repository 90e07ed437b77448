/*
 * Fills one row of the cup award history: the title, the time to the minute, and the cup change as
 * a signed whole number. TrendUtils.setChangeText then styles that text from the same value. Row
 * spacing is handled by MarginItemViewHolder, which this class supplies with a fixed middle margin
 * and with the container view returned by getItemView.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.CupRecord;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

/**
 * 奖杯发放记录条目ViewHolder
 *
 */
public class CupRecordItemViewHolder extends MarginItemViewHolder<CupRecord> {
    @Bind(R.id.item_container_v)
    View mItemContainer;
    @Bind(R.id.title_tv)
    TextView tvTitle;
    @Bind(R.id.time_tv)
    TextView tvTime;
    @Bind(R.id.cup_tv)
    TextView tvCup;

    /**
     * Read once when the class loads, so every instance shares the same pixel size.
     */
    private static final int itemMargin = ResourceUtil.getDimensionPixelSize(R.dimen.list_item_margin_middle_1dp);


    public CupRecordItemViewHolder(View itemView) {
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
    public void bind(CupRecord record, int listCount, int listPosition) {
        // Count and position go to the base class before the text is filled in.
        super.bind(record, listCount, listPosition);
        TextViews.setText(tvTitle, record.title);
        TextViews.setText(tvTime, DateUtil.formatDateTimeMinute(record.time));
        // formatSignedFixed with 0 decimals gives a whole number with its sign. setChangeText
        // receives the raw earnCup value, not the formatted text.
        TextViews.setText(tvCup, NumberFormatter.formatSignedFixed(record.earnCup, 0));
        TrendUtils.setChangeText(tvCup, record.earnCup);
    }
}
