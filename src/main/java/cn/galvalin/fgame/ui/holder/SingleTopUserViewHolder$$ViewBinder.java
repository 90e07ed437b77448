/*
 * Butter Knife binder for SingleTopUserViewHolder. bind finds four required views by id and casts
 * them to their field types: two TextViews, a SimpleDraweeView and an ImageView. unbind nulls
 * those four fields. The itemView and rankUser fields are not touched here.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 此文件由编译器生成。
 */
public class SingleTopUserViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.holder.SingleTopUserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.diamond_count, "field 'tvDiamondCount'");
        target.tvDiamondCount = finder.castView(view, cn.galvalin.fgame.R.id.diamond_count, "field 'tvDiamondCount'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, cn.galvalin.fgame.R.id.nickname, "field 'tvNickname'");
        // The avatar id must resolve to a SimpleDraweeView, because ImageLoader.setImageUrl is
        // given this field.
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.avatar, "field 'sdvAvatar'");
        target.sdvAvatar = finder.castView(view, cn.galvalin.fgame.R.id.avatar, "field 'sdvAvatar'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.rank_icon, "field 'ivRankIcon'");
        target.ivRankIcon = finder.castView(view, cn.galvalin.fgame.R.id.rank_icon, "field 'ivRankIcon'");
    }

    /**
     * After unbind, bind(RankUser) would reach null views, so the holder must be bound again
     * first.
     */
    @Override
    public void unbind(T target) {
        target.tvDiamondCount = null;
        target.tvNickname = null;
        target.sdvAvatar = null;
        target.ivRankIcon = null;
    }
}
