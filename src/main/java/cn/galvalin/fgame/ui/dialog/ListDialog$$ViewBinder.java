/*
 * Binds ListDialog's list view with id lv into mLv, failing if the id is absent, and clears it on
 * unbind.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
  }
}
