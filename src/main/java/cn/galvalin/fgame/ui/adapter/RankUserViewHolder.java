/*
 * Holds one ranking row and fills it from a RankUser with the rank text, nickname, formatted
 * weekly diamond earnings and avatar image. Both bind methods finish with applyRankStyle. For
 * ranks 1 to 3 it shows a medal icon and an avatar border, and for any other rank it hides the
 * icon and removes the border. Because the style is set on every bind, a recycled row never keeps
 * the medal or border of the user it showed before.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.NumberFormatUtils;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ResourceUtils;
import cn.galvalin.fgame.util.TextViewUtils;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.base.BaseViewHolder;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankUserViewHolder extends BaseViewHolder {

    @Bind(R.id.rank)
    TextView mTvRank;
    @Bind(R.id.avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.nickname)
    TextView mTvNickname;
    @Bind(R.id.diamond_count)
    TextView mTvDiamondCount;
    @Bind(R.id.rank_icon)
    ImageView mIvRankIcon;

    View itemView;
    private int borderColor;
    private int borderWidth;

    public RankUserViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Border color and pixel width are resolved once per holder and reused by every call to
        // setAvatarBorder.
        borderColor = ResourceUtils.getColor(R.color.rank_border_color);
        borderWidth = ResourceUtils.getDimensionPixelSize(R.dimen.rank_border_width);
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    public void setRankIcon(int resId) {
        mIvRankIcon.setImageResource(resId);
    }

    public void bindRankUser(RankUser rankUser) {
        // Shows the raw rank with no cap, unlike bindRankUserWithRank; for example, rank 150 shows
        // as 150 here.
        TextViewUtils.setText(mTvRank, String.valueOf(rankUser.rank));
        TextViewUtils.setText(mTvNickname, rankUser.nickName);
        TextViewUtils.setText(mTvDiamondCount, NumberFormatUtils.formatNumber(rankUser.weekDiamondEarn));
        ImageLoader.loadImage(mSdvAvatar, rankUser.smallHead);
        applyRankStyle(rankUser);
    }

    public void setItemVisible(boolean visible){
        ViewUtils.setVisible(itemView,visible);
    }

    // Ranks beyond 100 are shown as "100+"
    public void bindRankUserWithRank(RankUser rankUser) {
        // The test is strictly greater, so rank 101 becomes 100+ while rank 100 stays 100.
        String rank = rankUser.rank > 100 ? "100+" : String.valueOf(rankUser.rank);
        // The chosen rank text fills the %s placeholder of the label format.
        TextViewUtils.setText(mTvRank, String.format("第%s名", rank));
        TextViewUtils.setText(mTvNickname, rankUser.nickName);
        TextViewUtils.setText(mTvDiamondCount, NumberFormatUtils.formatNumber(rankUser.weekDiamondEarn));
        ImageLoader.loadImage(mSdvAvatar, rankUser.smallHead);
        applyRankStyle(rankUser);
    }

    private void applyRankStyle(RankUser rankUser) {
        // Ranks are compared exactly, so a rank of 0 or a negative value falls to the last branch
        // and gets no icon or border.
        if (rankUser.rank == 1){
            setRankIconVisible(true);
            setRankIcon(R.drawable.ic_first_small);
            setAvatarBorder(true);
        }else if(rankUser.rank == 2){
            setRankIconVisible(true);
            setRankIcon(R.drawable.ic_second_small);
            setAvatarBorder(true);
        }else if(rankUser.rank == 3){
            setRankIconVisible(true);
            setRankIcon(R.drawable.ic_third_small);
            setAvatarBorder(true);
        }else {
            setRankIconVisible(false);
            setAvatarBorder(false);
        }
    }

    // Only updates the hierarchy when the border state actually changes
    private void setAvatarBorder(boolean isShow){
        if (isShow){
            GenericDraweeHierarchy hierarchy = mSdvAvatar.getHierarchy();
            RoundingParams roundingParams = hierarchy.getRoundingParams();
            // A zero border width marks the avatar as unbordered. Only then is the border set and
            // the hierarchy updated, so rebinding a top-three row skips the update.
            if (roundingParams.getBorderWidth() == 0) {
                roundingParams.setBorder(borderColor, borderWidth);
                hierarchy.setRoundingParams(roundingParams);
            }
        }else {
            GenericDraweeHierarchy hierarchy = mSdvAvatar.getHierarchy();
            RoundingParams roundingParams = hierarchy.getRoundingParams();
            // Setting color and width to zero removes the border. This is skipped when the width
            // is already zero.
            if (roundingParams.getBorderWidth() != 0) {
                roundingParams.setBorder(0, 0);
                hierarchy.setRoundingParams(roundingParams);
            }
        }
    }

    public void setRankIconVisible(boolean visible){
        ViewUtils.setVisible(mIvRankIcon, visible);
    }

}
