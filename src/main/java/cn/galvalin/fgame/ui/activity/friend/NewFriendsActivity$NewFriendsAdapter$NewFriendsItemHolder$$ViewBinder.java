/*
 * Fills the six fields of a new-friend row holder from the row view: avatar, nickname, relation
 * text, the item container and the top and bottom spacers. Fields typed as plain View are assigned
 * directly and the rest are cast, and unbind nulls all six.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class NewFriendsActivity$NewFriendsAdapter$NewFriendsItemHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.friend.NewFriendsActivity.NewFriendsAdapter.NewFriendsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'sdvAvatar'");
    target.sdvAvatar = finder.<SimpleDraweeView>castView(view, R.id.avatar_sdv, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.<TextView>castView(view, R.id.nickname_tv, "field 'tvNickname'");
    // Every lookup here is required, so the row layout must define all six ids, including both
    // spacers that the holder later hides or shows.
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.relation_tv, "field 'tvRelation'");
    target.tvRelation = finder.<TextView>castView(view, R.id.relation_tv, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.top_space_v, "field 'spaceTop'");
    target.spaceTop = view;
    view = finder.findRequiredView(source, R.id.bottom_space_v, "field 'spaceBottom'");
    target.spaceBottom = view;
  }

  @Override
  public void unbind(T target) {
    // After this the holder no longer references its views, and its fields stay null until bind
    // runs again.
    target.sdvAvatar = null;
    target.tvNickname = null;
    target.container = null;
    target.tvRelation = null;
    target.spaceTop = null;
    target.spaceBottom = null;
  }
}
