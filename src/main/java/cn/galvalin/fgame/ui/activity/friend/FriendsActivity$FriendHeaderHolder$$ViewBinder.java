/*
 * Fills a FriendHeaderHolder's fields with the header's search area, the new-friends and
 * invite-friends setting items, and the empty-list stub, and nulls them on unbind. Each view is
 * looked up by id, required to exist, and cast to its field's type.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.SettingItemView;

public class FriendsActivity$FriendHeaderHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.friend.FriendsActivity.FriendHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_container_v, "field 'mVSearch'");
    // mVSearch is a plain View field, so the found view is assigned without a cast.
    target.mVSearch = view;
    view = finder.findRequiredView(source, R.id.new_friends_container_v, "field 'mSivNewFriends'");
    target.mSivNewFriends = finder.<SettingItemView>castView(view, R.id.new_friends_container_v, "field 'mSivNewFriends'");
    view = finder.findRequiredView(source, R.id.invite_friends_container_v, "field 'mSivInviteFriends'");
    target.mSivInviteFriends = finder.<SettingItemView>castView(view, R.id.invite_friends_container_v, "field 'mSivInviteFriends'");
    // The stub must still be in the hierarchy here, because an inflated ViewStub removes itself
    // from its parent.
    view = finder.findRequiredView(source, R.id.list_empty_viewstub, "field 'mVsListEmpty'");
    target.mVsListEmpty = finder.<ViewStub>castView(view, R.id.list_empty_viewstub, "field 'mVsListEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mVSearch = null;
    target.mSivNewFriends = null;
    target.mSivInviteFriends = null;
    target.mVsListEmpty = null;
  }
}
