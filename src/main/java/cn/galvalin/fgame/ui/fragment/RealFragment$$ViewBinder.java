/*
 * Binds RealFragment's views from a layout source. bind looks up each required view by id, casts
 * and stores it in the matching field, and attaches click listeners that forward to the fragment's
 * click methods; unbind clears the stored fields. The string passed with each lookup names the
 * field or method, and ButterKnife puts it in the error message when a view is missing or has the
 * wrong type.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class RealFragment$$ViewBinder<T extends RealFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source. A layout that lacks any of these ids
   * therefore stops binding at that lookup and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvTitle'");
    // castView converts the view to the field's declared TextView type and throws if the view
    // found is of another class.
    target.mTvTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.product_title, "field 'mTvProductTitle'");
    target.mTvProductTitle = finder.castView(view, R.id.product_title, "field 'mTvProductTitle'");
    view = finder.findRequiredView(source, R.id.product_start, "field 'mTvProductStart'");
    target.mTvProductStart = finder.castView(view, R.id.product_start, "field 'mTvProductStart'");
    view = finder.findRequiredView(source, R.id.product_end, "field 'mTvProductEnd'");
    target.mTvProductEnd = finder.castView(view, R.id.product_end, "field 'mTvProductEnd'");
    view = finder.findRequiredView(source, R.id.low_money_percent, "field 'mTvLowMoneyRatio'");
    target.mTvLowMoneyRatio = finder.castView(view, R.id.low_money_percent, "field 'mTvLowMoneyRatio'");
    view = finder.findRequiredView(source, R.id.high_money_percent, "field 'mTvHighMoneyRatio'");
    target.mTvHighMoneyRatio = finder.castView(view, R.id.high_money_percent, "field 'mTvHighMoneyRatio'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    view = finder.findRequiredView(source, R.id.deadline_text, "field 'mTvTimerText'");
    target.mTvTimerText = finder.castView(view, R.id.deadline_text, "field 'mTvTimerText'");
    view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
    // mSpace and mRealTipLayout are declared as plain View, so they are stored without a cast.
    target.mSpace = view;
    view = finder.findRequiredView(source, R.id.real_tip_layout, "field 'mRealTipLayout' and method 'onRealTipClick'");
    target.mRealTipLayout = view;
    // The tip layout is both kept in a field and made clickable; its listener calls onRealTipClick
    // on the target.
    view.setOnClickListener(new RealTipClickListener(this, target));
    // These ids are bound only for their click methods, and no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.forecast_high, "method 'onForecastHighClick'");
    view.setOnClickListener(new ForecastHighClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forecast_low, "method 'onForecastLowClick'");
    view.setOnClickListener(new ForecastLowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.product_introduce, "method 'onProductIntroduceClick'");
    view.setOnClickListener(new ProductIntroduceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.safe_protect, "method 'onSafeProtectClick'");
    view.setOnClickListener(new SafeProtectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.earn_calculate, "method 'onEarnCalculateClick'");
    view.setOnClickListener(new EarnCalculateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.invest_record, "method 'onInvestRecordClick'");
    view.setOnClickListener(new InvestRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.real_tip_close, "method 'onRealTipCloseClick'");
    view.setOnClickListener(new RealTipCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields set in bind are cleared; the click listeners stay attached to their views.
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvProductTitle = null;
    target.mTvProductStart = null;
    target.mTvProductEnd = null;
    target.mTvLowMoneyRatio = null;
    target.mTvHighMoneyRatio = null;
    target.mTvDeadline = null;
    target.mTvTimerText = null;
    target.mSpace = null;
    target.mRealTipLayout = null;
  }
}
