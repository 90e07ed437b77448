/*
 * Connects a FriendItemHolder's avatar image and nickname text to views found by id in its row,
 * and nulls both on unbind so the holder stops referencing them.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class FriendsActivity$FriendItemHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.friend.FriendsActivity.FriendItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'sdvAvatar'");
    // castView stops with an error naming the field if the view at avatar_sdv is not a
    // SimpleDraweeView.
    target.sdvAvatar = finder.<SimpleDraweeView>castView(view, R.id.avatar_sdv, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.<TextView>castView(view, R.id.nickname_tv, "field 'tvNickname'");
  }

  @Override
  public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvNickname = null;
  }
}
