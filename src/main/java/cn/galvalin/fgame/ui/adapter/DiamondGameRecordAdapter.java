/*
 * Binds game records to rows of the layout given to the constructor, keeping one
 * DiamondGameRecordViewHolder per row view in the view's tag.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.holder.DiamondGameRecordViewHolder;

import java.util.List;

public class DiamondGameRecordAdapter extends BaseItemAdapter<GameRecord> {
    public DiamondGameRecordAdapter(Context context, List<GameRecord> items, int layoutRes) {
        super(context, items, layoutRes);
    }

    @Override
    public void bindView(View view, GameRecord record, int position) {
        // A recycled row already carries its holder in its tag, so a holder is created only once
        // per view. The cast expects the tag to be null or this holder type.
        DiamondGameRecordViewHolder holder = (DiamondGameRecordViewHolder) view.getTag();
        if (null == holder) {
            holder = new DiamondGameRecordViewHolder(view);
            view.setTag(holder);
        }
        holder.bind(record);
    }
}
