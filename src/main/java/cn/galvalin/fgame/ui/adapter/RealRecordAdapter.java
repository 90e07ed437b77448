/*
 * Adapter for actual-investment record rows that inflates listitem_real_record and fills each row
 * from a RealRecord through a RealRecordViewHolder.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RealRecord;
import cn.galvalin.fgame.ui.holder.RealRecordViewHolder;

import java.util.List;

/**
 * 实际投入记录 适配器
 */
public class RealRecordAdapter extends GenericListAdapter<RealRecord> {

    public RealRecordAdapter(Context context, List<RealRecord> data) {
        super(context, data);
    }

    @Override
    public void bindView(View view, RealRecord entity, int position) {
        RealRecordViewHolder holder ;
        // The holder is built once per row view and stored in its tag, so a recycled view reuses
        // it.
        if (view.getTag() instanceof RealRecordViewHolder) {
            holder = (RealRecordViewHolder) view.getTag();
        } else {
            holder = new RealRecordViewHolder(view);
            view.setTag(holder);
        }

        holder.bind(entity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_real_record;
    }
}
