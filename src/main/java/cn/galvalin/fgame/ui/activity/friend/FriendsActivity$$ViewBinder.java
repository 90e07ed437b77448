/*
 * Attaches FriendsActivity's list, alphabet bar and alphabet tip views to the target's fields, and
 * clears them again on unbind. bind looks up each id and casts the view to its field's type.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.AlphabetBar;
import cn.galvalin.fgame.ui.widget.PinnedHeaderLoadMoreListView;

public class FriendsActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.friend.FriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field if the id is absent, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.<PinnedHeaderLoadMoreListView>castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.alphabet_bar, "field 'mAlphabetBar'");
    target.mAlphabetBar = finder.<AlphabetBar>castView(view, R.id.alphabet_bar, "field 'mAlphabetBar'");
    view = finder.findRequiredView(source, R.id.alphabet_tip, "field 'mTvAlphabetTip'");
    target.mTvAlphabetTip = finder.<TextView>castView(view, R.id.alphabet_tip, "field 'mTvAlphabetTip'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mAlphabetBar = null;
    target.mTvAlphabetTip = null;
  }
}
