/*
 * Ranking row that adds the user's weekly diamond earnings to the base rank-user row. bindUser and
 * bindFormattedUser each defer to the base class for the shared views, then show weekDiamondEarn
 * formatted as an integer, so only the base part differs between the two paths.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

/**
 * 周周赛金砖榜
 */
public class RankUserDiamondViewHolder extends BaseRankUserViewHolder {

    @Bind(R.id.diamond_count) TextView mTvDiamondCount;

    public RankUserDiamondViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindUser(RankUser user) {
        super.bindUser(user);

        TextViews.setText(mTvDiamondCount, NumberFormatter.formatInteger(user.weekDiamondEarn));
    }

    @Override
    public void bindFormattedUser(RankUser user) {
        super.bindFormattedUser(user);

        TextViews.setText(mTvDiamondCount, NumberFormatter.formatInteger(user.weekDiamondEarn));
    }
}
