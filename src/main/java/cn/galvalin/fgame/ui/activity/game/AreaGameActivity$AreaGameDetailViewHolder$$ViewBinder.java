/*
 * Connects AreaGameDetailViewHolder to views found under a source view. bind looks up each
 * required view by id, casts it to its field's type and stores it, then puts a debounced click
 * listener on the detail view that calls onDetailClick. unbind clears the five view fields.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class AreaGameActivity$AreaGameDetailViewHolder$$ViewBinder<T extends AreaGameActivity.AreaGameDetailViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the id is missing from the source, so
    // every id here must exist in the header layout.
    view = finder.findRequiredView(source, R.id.stock_minute_view, "field 'mIndexMinuteView'");
    target.mIndexMinuteView = finder.castView(view, R.id.stock_minute_view, "field 'mIndexMinuteView'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    view = finder.findRequiredView(source, R.id.index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.index, "field 'mTvIndex'");
    view = finder.findRequiredView(source, R.id.index_change_percent, "field 'mTvChangePercent'");
    target.mTvChangePercent = finder.castView(view, R.id.index_change_percent, "field 'mTvChangePercent'");
    view = finder.findRequiredView(source, R.id.current_forecast, "field 'mTvCurrentForecast'");
    target.mTvCurrentForecast = finder.castView(view, R.id.current_forecast, "field 'mTvCurrentForecast'");
    view = finder.findRequiredView(source, R.id.detail, "method 'onDetailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onDetailClick();
      }
    });
  }

  /**
   * The click listener stays on the detail view; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mIndexMinuteView = null;
    target.mTvDeadline = null;
    target.mTvIndex = null;
    target.mTvChangePercent = null;
    target.mTvCurrentForecast = null;
  }
}
