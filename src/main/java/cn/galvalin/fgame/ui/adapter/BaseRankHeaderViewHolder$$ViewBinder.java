/*
 * Binder for BaseRankHeaderViewHolder. Bind assigns the update_at view to tvUpdateAt, and unbind
 * clears that field.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;

import cn.galvalin.fgame.R;

public class BaseRankHeaderViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.adapter.BaseRankHeaderViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without update_at fails here with the field name in the
    // message.
    view = finder.findRequiredView(source, R.id.update_at, "field 'tvUpdateAt'");
    target.tvUpdateAt = finder.castView(view, R.id.update_at, "field 'tvUpdateAt'");
  }

  @Override public void unbind(T target) {
    target.tvUpdateAt = null;
  }
}
