/*
 * Binds PushSettingsActivity's game and real push switches, failing with the quoted field name
 * when an id is missing or not a matching view. Both fields are cleared on unbind.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class PushSettingsActivity$$ViewBinder<T extends PushSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_sc, "field 'mGameSc'");
    target.mGameSc = finder.castView(view, R.id.game_sc, "field 'mGameSc'");
    view = finder.findRequiredView(source, R.id.real_sc, "field 'mRealSc'");
    target.mRealSc = finder.castView(view, R.id.real_sc, "field 'mRealSc'");
  }

  /**
   * After this, any setChecked call on the fields would throw.
   */
  @Override public void unbind(T target) {
    target.mGameSc = null;
    target.mRealSc = null;
  }
}
