/*
 * Binds a FriendSectionHolder's single alphabet title TextView from its row by id and releases it
 * on unbind. A missing or wrongly typed view stops binding with an error naming tvAlphabetTitle.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class FriendsActivity$FriendSectionHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.friend.FriendsActivity.FriendSectionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alphabet_title_tv, "field 'tvAlphabetTitle'");
    target.tvAlphabetTitle = finder.<TextView>castView(view, R.id.alphabet_title_tv, "field 'tvAlphabetTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvAlphabetTitle = null;
  }
}
