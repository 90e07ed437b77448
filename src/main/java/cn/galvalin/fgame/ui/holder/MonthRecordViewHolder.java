/*
 * Shows one month's record as a list row: bindRecord formats the rank and the monthly cup count as
 * integers through NumberFormatter and writes the month text unchanged. It only sets text,
 * changing no colour or visibility.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

public class MonthRecordViewHolder extends BindableHolder {

    @Bind(R.id.month_rank_tv) TextView mTvMonthRank;
    @Bind(R.id.month_cup_tv) TextView mTvMonthCup;
    @Bind(R.id.date_tv) TextView mTvDate;

    public MonthRecordViewHolder(View itemView) {
        super(itemView);
    }

    public void bindRecord(MonthRecord record) {

        TextViews.setText(mTvMonthRank, NumberFormatter.formatInteger(record.rank));
        TextViews.setText(mTvMonthCup, NumberFormatter.formatInteger(record.monthCup));
        TextViews.setText(mTvDate, record.month);

    }
}
