/*
 * Shows cup record entries in a load-more list. createContentViewHolder inflates one row per item,
 * and bindContentViewHolder passes each record, the total data count and the row position to the
 * row holder.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.CupRecord;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.holder.CupRecordItemViewHolder;

import java.util.List;

/**
 * fg冠军豆记录
 */
public class CupRecordAdapter extends LoadMoreAdapter<CupRecord, CupRecordItemViewHolder> {


    public CupRecordAdapter(Context context, List<CupRecord> data) {
        super(context, data);
    }

    @Override
    public CupRecordItemViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new CupRecordItemViewHolder(getInflater().inflate(R.layout.listitem_cup_record, parent, false));
    }


    @Override
    public void bindContentViewHolder(CupRecordItemViewHolder holder, int position) {
        // Binding is skipped when the position has no record or no holder, so that row keeps
        // whatever it showed before.
        if (getItem(position) == null || holder == null) {
            return;
        }
        CupRecord record = getItem(position);
        holder.bind(record, getDataCount(), position);
    }
}
