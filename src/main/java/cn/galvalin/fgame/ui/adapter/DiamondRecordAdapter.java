/*
 * Shows diamond record entries in a load-more list. createContentViewHolder inflates the row
 * layout, and bindContentViewHolder gives each record, the total data count and the row position
 * to DiamondRecordItemViewHolder.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.DiamondRecord;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.holder.DiamondRecordItemViewHolder;

import java.util.List;

/**
 * fg豆兑换记录
 */
public class DiamondRecordAdapter extends LoadMoreAdapter<DiamondRecord, DiamondRecordItemViewHolder> {


    public DiamondRecordAdapter(Context context, List<DiamondRecord> data) {
        super(context, data);
    }

    @Override
    public DiamondRecordItemViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new DiamondRecordItemViewHolder(getInflater().inflate(R.layout.listitem_diamond_record, parent, false));
    }


    @Override
    public void bindContentViewHolder(DiamondRecordItemViewHolder holder, int position) {
        // A missing record or holder returns early and leaves the row unbound.
        if (getItem(position) == null || holder == null) {
            return;
        }
        DiamondRecord record = getItem(position);
        // The record is fetched again after the null check. The holder receives the count and
        // position along with the record.
        holder.bind(record, getDataCount(), position);
    }
}
