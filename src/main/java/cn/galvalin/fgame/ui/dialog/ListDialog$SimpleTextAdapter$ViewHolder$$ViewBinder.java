/*
 * Binds a row's TextView with id simple_tv into the holder's tv field when ButterKnife.bind runs
 * in the ViewHolder constructor, and clears the field on unbind.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class ListDialog$SimpleTextAdapter$ViewHolder$$ViewBinder<T extends ListDialog.SimpleTextAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simple_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.simple_tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
