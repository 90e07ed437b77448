/*
 * Wires the act-game detail header to its holder. bind looks up each required view under the
 * source by id, casts it into the matching holder field, and attaches click listeners to both
 * forecast images and to the detail view. unbind nulls the same ten fields. Each listener is built
 * from this binder and the target, so a click reaches the holder's handlers. bind must run before
 * any holder field is read.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.RingView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActGameActivity$ActGameDetailViewHolder$$ViewBinder<T extends ActGameActivity.ActGameDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id goes through findRequiredView, so a layout that lacks one of these ids fails here
    // instead of leaving a null field. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.stat_ring, "field 'mStatRing'");
    target.mStatRing = finder.castView(view, R.id.stat_ring, "field 'mStatRing'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    view = finder.findRequiredView(source, R.id.act_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.act_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.option_a_tv, "field 'mTvOptionA'");
    target.mTvOptionA = finder.castView(view, R.id.option_a_tv, "field 'mTvOptionA'");
    view = finder.findRequiredView(source, R.id.option_b_tv, "field 'mTvOptionB'");
    target.mTvOptionB = finder.castView(view, R.id.option_b_tv, "field 'mTvOptionB'");
    view = finder.findRequiredView(source, R.id.a_text, "field 'mTvAText'");
    target.mTvAText = finder.castView(view, R.id.a_text, "field 'mTvAText'");
    view = finder.findRequiredView(source, R.id.b_text, "field 'mTvBText'");
    target.mTvBText = finder.castView(view, R.id.b_text, "field 'mTvBText'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    // forecast_a both fills mSdvOptionA and gets a listener, so its description names the field
    // and the click method together.
    view = finder.findRequiredView(source, R.id.forecast_a, "field 'mSdvOptionA' and method 'onForecastAClick'");
    target.mSdvOptionA = finder.castView(view, R.id.forecast_a, "field 'mSdvOptionA'");
    view.setOnClickListener(new ForecastAClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forecast_b, "field 'mSdvOptionB' and method 'onForecastBClick'");
    target.mSdvOptionB = finder.castView(view, R.id.forecast_b, "field 'mSdvOptionB'");
    view.setOnClickListener(new ActGameForecastClickListener(this, target));
    // The detail view only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.detail, "method 'onDetailClick'");
    view.setOnClickListener(new ActGameDetailClickListener(this, target));
  }

  /**
   * Clears exactly the fields bind set, so the holder drops its view references. unbind does not
   * remove the click listeners bind attached.
   */
  @Override public void unbind(T target) {
    target.mStatRing = null;
    target.mTvDeadline = null;
    target.mTvDescription = null;
    target.mTvOptionA = null;
    target.mTvOptionB = null;
    target.mTvAText = null;
    target.mTvBText = null;
    target.mBanner = null;
    target.mSdvOptionA = null;
    target.mSdvOptionB = null;
  }
}
