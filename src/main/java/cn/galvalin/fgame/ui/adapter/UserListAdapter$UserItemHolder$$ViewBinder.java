/*
 * Fills the avatar, nickname and container fields of a friend row holder. Each view is found by a
 * required id lookup; bind assigns them, and unbind nulls all three.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class UserListAdapter$UserItemHolder$$ViewBinder<T extends UserListAdapter.UserItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.avatar_sdv, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.nickname_tv, "field 'tvNickname'");
    // The container field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'mVContainer'");
    target.mVContainer = view;
  }

  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvNickname = null;
    target.mVContainer = null;
  }
}
