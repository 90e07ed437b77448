/*
 * Adapter for monthly record rows that inflates listitem_month_record and fills each row from a
 * MonthRecord through a MonthRecordViewHolder.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.ui.holder.MonthRecordViewHolder;

import java.util.List;

/**
 * 月度记录 适配器
 */
public class MonthRecordAdapter extends GenericListAdapter<MonthRecord> {

    public MonthRecordAdapter(Context context, List<MonthRecord> data) {
        super(context, data);
    }

    @Override
    public void bindView(View view, MonthRecord entity, int position) {
        MonthRecordViewHolder holder ;
        // The holder is built once per row view and stored in its tag, so a recycled view reuses
        // it instead of setting up a new one.
        if (view.getTag() instanceof MonthRecordViewHolder) {
            holder = (MonthRecordViewHolder) view.getTag();
        } else {
            holder = new MonthRecordViewHolder(view);
            view.setTag(holder);
        }

        holder.bindRecord(entity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_month_record;
    }
}
