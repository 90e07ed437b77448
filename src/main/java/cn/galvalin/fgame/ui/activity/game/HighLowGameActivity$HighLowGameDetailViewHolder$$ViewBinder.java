/*
 * Connects a HighLowGameDetailViewHolder to its inflated header layout. bind looks up each
 * required view by id in the source and casts it into the matching holder field. It also attaches
 * click listeners to the two forecast buttons and the detail button. unbind later clears the six
 * view fields.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.IndexTrendsView;
import cn.galvalin.fgame.ui.widget.RingView;

public class HighLowGameActivity$HighLowGameDetailViewHolder$$ViewBinder<T extends HighLowGameActivity.HighLowGameDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of the field it fills, so a missing id can be reported by
    // field name. The cast takes its type from the assignment target, a RingView here.
    view = finder.findRequiredView(source, R.id.stat_ring, "field 'mStatRing'");
    target.mStatRing = finder.castView(view, R.id.stat_ring, "field 'mStatRing'");
    view = finder.findRequiredView(source, R.id.low_count, "field 'mTvLowCount'");
    target.mTvLowCount = finder.castView(view, R.id.low_count, "field 'mTvLowCount'");
    view = finder.findRequiredView(source, R.id.high_count, "field 'mTvHighCount'");
    target.mTvHighCount = finder.castView(view, R.id.high_count, "field 'mTvHighCount'");
    view = finder.findRequiredView(source, R.id.index_trends_view, "field 'mIndexTrendsView'");
    target.mIndexTrendsView = finder.castView(view, R.id.index_trends_view, "field 'mIndexTrendsView'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    view = finder.findRequiredView(source, R.id.current_forecast, "field 'mTvCurrentForecast'");
    target.mTvCurrentForecast = finder.castView(view, R.id.current_forecast, "field 'mTvCurrentForecast'");
    // These three views are not stored. Each only gets a listener built from this binder and the
    // holder, matching the click method named in its description.
    view = finder.findRequiredView(source, R.id.forcast_high, "method 'onForecastHighClick'");
    view.setOnClickListener(new HighLowForecastHighClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forcast_low, "method 'onForecastLowClick'");
    view.setOnClickListener(new HighLowForecastLowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.detail, "method 'onDetailClick'");
    view.setOnClickListener(new HighLowDetailClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay on their views.
    target.mStatRing = null;
    target.mTvLowCount = null;
    target.mTvHighCount = null;
    target.mIndexTrendsView = null;
    target.mTvDeadline = null;
    target.mTvCurrentForecast = null;
  }
}
