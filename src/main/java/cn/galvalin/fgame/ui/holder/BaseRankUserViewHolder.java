/*
 * Shows one ranked user in a leaderboard row: rank number, nickname and avatar, plus a medal icon
 * and a bordered avatar for ranks 1 to 3. Subclasses get two entry points. bindUser prints the raw
 * rank, and bindFormattedUser passes the rank through TrendUtils.formatVolume first. Both fill the
 * same views and then call applyTopThreeStyle. The border colour and width are read once in the
 * constructor and reused on every bind. setAvatarBorder edits the avatar's existing rounding
 * settings in place rather than building new ones.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base：排行（榜）用户ViewHolder
 *
 */
public abstract class BaseRankUserViewHolder extends BindableHolder {
    @Bind(R.id.rank)
    TextView mTvRank;
    @Bind(R.id.avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.nickname)
    TextView mTvNickname;
    @Bind(R.id.rank_icon)
    ImageView mIvRankIcon;
    View rootView;
    /**
     * Cached in the constructor so binding a row does not read resources again; used only when the
     * border is turned on.
     */
    private int borderColor;
    private int borderWidth;

    public BaseRankUserViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        borderColor = ResourceUtil.getColor(R.color.rank_border_color);
        borderWidth = ResourceUtil.getDimensionPixelSize(R.dimen.rank_border_width);
    }

    /**
     * 绑定用户排名信息
     */
    public void bindUser(RankUser user) {
        TextViews.setText(mTvRank, String.valueOf(user.rank));
        TextViews.setText(mTvNickname, user.nickName);
        ImageLoader.setImageUrl(mSdvAvatar, user.smallHead);
        applyTopThreeStyle(user);
    }

    /**
     * 绑定用户排名信息（格式化排名）
     */
    public void bindFormattedUser(RankUser user) {
        // Only the rank text differs from bindUser; the medal check in applyTopThreeStyle still
        // uses the raw numeric rank.
        String rankText = TrendUtils.formatVolume(user.rank);
        TextViews.setText(mTvRank, rankText);
        TextViews.setText(mTvNickname, user.nickName);
        ImageLoader.setImageUrl(mSdvAvatar, user.smallHead);
        applyTopThreeStyle(user);
    }

    /**
     * 修饰 前三名用户
     */
    private void applyTopThreeStyle(RankUser user) {
        // Ranks 1, 2 and 3 each get their own small icon and a border. Any other rank, including 0
        // or a negative value, hides the icon and removes the border, so a recycled row that
        // showed a medal is reset.
        if (user.rank == 1) {
            setRankIconVisible(true);
            setRankIconResource(R.drawable.ic_first_small);
            setAvatarBorder(true);
        } else if (user.rank == 2) {
            setRankIconVisible(true);
            setRankIconResource(R.drawable.ic_second_small);
            setAvatarBorder(true);
        } else if (user.rank == 3) {
            setRankIconVisible(true);
            setRankIconResource(R.drawable.ic_third_small);
            setAvatarBorder(true);
        } else {
            setRankIconVisible(false);
            setAvatarBorder(false);
        }
    }

    private void setAvatarBorder(boolean show) {
        if (show) {
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = mSdvAvatar.getHierarchy();
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            // The params are written back only when no border is showing yet, so rebinding an
            // avatar that already has one, such as rank 1 shown again, skips the hierarchy update.
            if (roundingParams.getBorderWidth() == 0) {
                roundingParams.setBorder(borderColor, borderWidth);
                hierarchy.setRoundingParams(roundingParams);
            }
        } else {
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = mSdvAvatar.getHierarchy();
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            // A non-zero width means a border is showing; it is cleared with colour 0 and width 0
            // and then written back.
            if (roundingParams.getBorderWidth()!= 0) {
                roundingParams.setBorder(0, 0);
                hierarchy.setRoundingParams(roundingParams);
            }
        }
    }

    /**
     * 代理：获取条目View
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 设置条目View是否可见
     */
    public void setRootVisible(boolean visible) {
        ViewHelper.setVisible(rootView, visible);
    }

    /**
     * 设置排名图标是否可见
     */
    public void setRankIconVisible(boolean visible) {
        ViewHelper.setVisible(mIvRankIcon, visible);
    }

    /**
     * 设置排名图标资源
     */
    public void setRankIconResource(int resId) {
        mIvRankIcon.setImageResource(resId);
    }
}
