/*
 * Binds the fourteen header row views, including an empty-list ViewStub, into a title holder by
 * resource id, and clears them again on unbind.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvalin.fgame.R;

public class MineGameRecordAdapter$GameRecordTitleHolder$$ViewBinder<T extends MineGameRecordAdapter$GameRecordTitleHolder> implements ViewBinder<T> {
  /**
   * Every field is required, so binding fails if the header layout lacks any of these ids. Fields
   * typed more narrowly than View, such as the LinearLayout, the SimpleDraweeView and the
   * ViewStub, go through castView. mVFriendContainer, mCupLayout and mDiamondLayout get the found
   * view directly.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_container_v, "field 'vHeaderContainer'");
    target.vHeaderContainer = finder.castView(view, R.id.header_container_v, "field 'vHeaderContainer'");
    view = finder.findRequiredView(source, R.id.friends_container_v, "field 'mVFriendContainer'");
    target.mVFriendContainer = view;
    view = finder.findRequiredView(source, R.id.friend_icon, "field 'mIconFriend'");
    target.mIconFriend = finder.castView(view, R.id.friend_icon, "field 'mIconFriend'");
    view = finder.findRequiredView(source, R.id.friend_tiv, "field 'mTvFriend'");
    target.mTvFriend = finder.castView(view, R.id.friend_tiv, "field 'mTvFriend'");
    view = finder.findRequiredView(source, R.id.diamond_shop_tiv, "field 'mTvDiamondShop'");
    target.mTvDiamondShop = finder.castView(view, R.id.diamond_shop_tiv, "field 'mTvDiamondShop'");
    view = finder.findRequiredView(source, R.id.diamond_giving_tiv, "field 'mTvDiamondGiving'");
    target.mTvDiamondGiving = finder.castView(view, R.id.diamond_giving_tiv, "field 'mTvDiamondGiving'");
    view = finder.findRequiredView(source, R.id.diamond_tiv, "field 'mTvDiamond'");
    target.mTvDiamond = finder.castView(view, R.id.diamond_tiv, "field 'mTvDiamond'");
    view = finder.findRequiredView(source, R.id.cup_count_tv, "field 'mTvCup'");
    target.mTvCup = finder.castView(view, R.id.cup_count_tv, "field 'mTvCup'");
    view = finder.findRequiredView(source, R.id.title_tiv, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title_tiv, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.avatar_sdv, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.nickname_tv, "field 'mTvNickname'");
    // The stub itself is bound. The holder inflates it later, and the inflated view is not one of
    // the bound fields.
    view = finder.findRequiredView(source, R.id.list_empty_viewstub, "field 'vsEmptyList'");
    target.vsEmptyList = finder.castView(view, R.id.list_empty_viewstub, "field 'vsEmptyList'");
    view = finder.findRequiredView(source, R.id.cup_layout, "field 'mCupLayout'");
    target.mCupLayout = view;
    view = finder.findRequiredView(source, R.id.diamond_layout, "field 'mDiamondLayout'");
    target.mDiamondLayout = view;
  }

  /**
   * Clears each field set in bind; the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.vHeaderContainer = null;
    target.mVFriendContainer = null;
    target.mIconFriend = null;
    target.mTvFriend = null;
    target.mTvDiamondShop = null;
    target.mTvDiamondGiving = null;
    target.mTvDiamond = null;
    target.mTvCup = null;
    target.mTvTitle = null;
    target.mSdvAvatar = null;
    target.mTvNickname = null;
    target.vsEmptyList = null;
    target.mCupLayout = null;
    target.mDiamondLayout = null;
  }
}
