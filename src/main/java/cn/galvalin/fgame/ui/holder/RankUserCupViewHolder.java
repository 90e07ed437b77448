/*
 * Ranking row that adds the user's monthly cup count to the base rank-user row. Both bind paths,
 * plain and formatted, let the base class fill its views first and then write the same
 * integer-formatted monthCup, so the cup column looks the same either way.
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
 * 月比赛榜单数据显示
 */
public class RankUserCupViewHolder extends BaseRankUserViewHolder {

    @Bind(R.id.cup_count_tv) TextView mTvCupCount;

    public RankUserCupViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindUser(RankUser user) {
        super.bindUser(user);

        TextViews.setText(mTvCupCount, NumberFormatter.formatInteger(user.monthCup));
    }

    @Override
    public void bindFormattedUser(RankUser user) {
        super.bindFormattedUser(user);

        TextViews.setText(mTvCupCount, NumberFormatter.formatInteger(user.monthCup));
    }
}
