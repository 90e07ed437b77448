/*
 * Fills the casino leaderboard header. It shows three podium slots for the first three users of a
 * list, the viewer's own rank row through the parent bind, and a background chosen by which of
 * those exist. Each podium slot is a SingleTopUserViewHolder built in the constructor over the
 * user_1, user_2 and user_3 sub-views. The viewer's row is a RankUserDiamondViewHolder that
 * createUserViewHolder supplies to the base class. bindRanks overwrites the rank field of the
 * first three list entries with 1, 2 and 3.
 */
package cn.galvalin.fgame.ui.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.util.ResourceUtil;

import java.util.List;

/**
 * 排行（榜）头部ViewHolder（绑定 娱乐场）
 *
 */
public class DiamondRankHeaderViewHolder extends BaseRankHeaderViewHolder {
    @Bind(R.id.top_three_title)
    View topThreeTitleView;
    @Bind(R.id.top_three_content)
    View topThreeContentView;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    SingleTopUserViewHolder topUserOne;
    SingleTopUserViewHolder topUserTwo;
    SingleTopUserViewHolder topUserThree;

    public DiamondRankHeaderViewHolder(View itemView) {
        super(itemView);

        topUserOne = new SingleTopUserViewHolder(ButterKnife.findById(itemView, R.id.user_1));
        topUserTwo = new SingleTopUserViewHolder(ButterKnife.findById(itemView, R.id.user_2));
        topUserThree = new SingleTopUserViewHolder(ButterKnife.findById(itemView, R.id.user_3));


    }

    public void bindRanks(List<RankUser> rankList, RankUser myRankUser, long myDiamond) {

        RankUser first = null;
        RankUser second = null;
        RankUser third = null;
        // 此处直接捕获异常
        try {
            // A list of one or two users throws on get(1) or get(2), and the exception is
            // swallowed. Entries read before the throw keep their value and later ones stay null;
            // for example, two users give first and second but no third. In that case none of the
            // ranks are rewritten, because the throw comes before the assignments.
            if (rankList != null && rankList.size() > 0) {
                first = rankList.get(0);
                second = rankList.get(1);
                third = rankList.get(2);
                // 设置名次
                first.rank = 1;
                second.rank = 2;
                third.rank = 3;
            }
        } catch (Exception ignore) {
        }

        topUserOne.setItemViewHidden(null != first);
        // 绑定到独立的ViewHolder中
        topUserOne.bind(first);

        topUserTwo.setItemViewHidden(null != second);
        // Each divider is shown only when the slot after it has a user: line1 with second, line2
        // with third.
        ViewHelper.setVisible(line1, null != second);
        // 绑定到独立的ViewHolder中
        topUserTwo.bind(second);

        topUserThree.setItemViewHidden(null != third);
        ViewHelper.setVisible(line2, null != third);
        // 绑定到独立的ViewHolder中
        topUserThree.bind(third);

        // 绑定父类UI
        bind(myRankUser, myDiamond);

        // 如果该榜的前三名为空，则隐藏标题和内容，并修改背景
        boolean isTopThreeNull = null == first && null == second && null == third;
        if (isTopThreeNull) {
            ViewHelper.setVisible(topThreeTitleView, false);
            ViewHelper.setVisible(topThreeContentView, false);
        } else {
            ViewHelper.setVisible(topThreeTitleView, true);
            ViewHelper.setVisible(topThreeContentView, true);
        }

        //前三名为空
        if (isTopThreeNull) {
            // The background depends on two things: whether any podium user exists and whether
            // myRankUser is null. Both were settled before this point.
            ViewCompat.setBackground(getItemView(),
                    new ColorDrawable(Color.TRANSPARENT));
        } else if (null == myRankUser) {
            //自己没有排名
            ViewCompat.setBackground(getItemView(), ResourceUtil.getDrawable(R.drawable.shape_rank_header_small));
        } else {
            //前三名不为空的背景
            ViewCompat.setBackground(getItemView(), ResourceUtil.getDrawable(R.drawable.shape_rank_header));
        }
    }

    @Override
    public BaseRankUserViewHolder createUserViewHolder(View itemView) {
        // The viewer's own row is the R.id.me sub-view inside the header.
        return new RankUserDiamondViewHolder(
                ButterKnife.findById(itemView, R.id.me));
    }

}
