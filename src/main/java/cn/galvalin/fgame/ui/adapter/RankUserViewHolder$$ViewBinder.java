/*
 * Binder for RankUserViewHolder. Bind looks up five views by id within the source and casts each
 * into its field. Unbind sets all five fields back to null.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;

import cn.galvalin.fgame.R;

public class RankUserViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.adapter.RankUserViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here with that field's
    // name in the message.
    view = finder.findRequiredView(source, R.id.rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.diamond_count, "field 'mTvDiamondCount'");
    target.mTvDiamondCount = finder.castView(view, R.id.diamond_count, "field 'mTvDiamondCount'");
    view = finder.findRequiredView(source, R.id.rank_icon, "field 'mIvRankIcon'");
    target.mIvRankIcon = finder.castView(view, R.id.rank_icon, "field 'mIvRankIcon'");
  }

  /**
   * Nulling the fields drops the holder's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTvRank = null;
    target.mSdvAvatar = null;
    target.mTvNickname = null;
    target.mTvDiamondCount = null;
    target.mIvRankIcon = null;
  }
}
