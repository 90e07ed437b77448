/*
 * Connects the four ButterKnife fields of BaseRankUserViewHolder to views in the row layout, and
 * clears them again in unbind. bind looks up each view by resource id through the Finder as a
 * required view, which fails when the layout lacks it. It then casts the view to the field's type.
 * unbind nulls the same four fields so the holder no longer points at the views.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class BaseRankUserViewHolder$$ViewBinder<T extends BaseRankUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.rank_icon, "field 'mIvRankIcon'");
    target.mIvRankIcon = finder.castView(view, R.id.rank_icon, "field 'mIvRankIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvRank = null;
    target.mSdvAvatar = null;
    target.mTvNickname = null;
    target.mIvRankIcon = null;
  }
}
