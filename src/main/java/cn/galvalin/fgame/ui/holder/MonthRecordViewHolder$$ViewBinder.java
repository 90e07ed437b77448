/*
 * Binds the rank, cup and date text views of a MonthRecordViewHolder to mTvMonthRank, mTvMonthCup
 * and mTvDate. bind looks up each id with findRequiredView and casts it to the field type, and
 * unbind sets all three fields back to null.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class MonthRecordViewHolder$$ViewBinder<T extends MonthRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.month_rank_tv, "field 'mTvMonthRank'");
        target.mTvMonthRank = finder.castView(view, R.id.month_rank_tv, "field 'mTvMonthRank'");
        view = finder.findRequiredView(source, R.id.month_cup_tv, "field 'mTvMonthCup'");
        target.mTvMonthCup = finder.castView(view, R.id.month_cup_tv, "field 'mTvMonthCup'");
        view = finder.findRequiredView(source, R.id.date_tv, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.date_tv, "field 'mTvDate'");
    }

    @Override public void unbind(T target) {
        target.mTvMonthRank = null;
        target.mTvMonthCup = null;
        target.mTvDate = null;
    }
}
