/*
 * Shows records of all games in a list row layout, using GenericListAdapter for inflation and
 * giving each row an AllGameRecordViewHolder.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.holder.AllGameRecordViewHolder;

import java.util.List;

/**
 * Records of all games
 */
public class GameRecordAllAdapter extends GenericListAdapter<GameRecord> {

    public GameRecordAllAdapter(Context context, List<GameRecord> list) {
        super(context, list);
    }

    @Override
    public void bindView(View view, GameRecord item, int position) {
        AllGameRecordViewHolder holder;
        // The instanceof test also covers a recycled view whose tag holds some other type; such a
        // tag is replaced with a new holder.
        if (view.getTag() instanceof AllGameRecordViewHolder) {
            holder = (AllGameRecordViewHolder) view.getTag();
        } else {
            holder = new AllGameRecordViewHolder(view);
            view.setTag(holder);
        }
        holder.bind(item);
    }

    @Override
    public int getLayoutResId() {
        // GenericListAdapter inflates this layout only when the list hands over no recycled view.
        return R.layout.listitem_game_record_all_game;
    }
}
