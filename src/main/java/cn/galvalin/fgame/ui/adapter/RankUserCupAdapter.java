/*
 * Ranking adapter variant whose rows are filled by RankUserCupViewHolder, while the list, layout
 * and binding flow come from RankUserAdapter.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.holder.BaseRankUserViewHolder;
import cn.galvalin.fgame.ui.holder.RankUserCupViewHolder;

import java.util.List;

/**
 * 排名
 */
public class RankUserCupAdapter extends RankUserAdapter {

    public RankUserCupAdapter(Context context, List<RankUser> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public BaseRankUserViewHolder createViewHolder(View view) {
        return new RankUserCupViewHolder(view);
    }
}
