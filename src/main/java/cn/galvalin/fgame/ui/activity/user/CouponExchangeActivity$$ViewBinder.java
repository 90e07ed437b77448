/*
 * Binds CouponExchangeActivity's coupon input, exchange button and scroll container by id, casting
 * each to its field type, and nulls them on unbind.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails with the quoted field description if the id is absent from the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_et, "field 'mEtCoupon'");
    target.mEtCoupon = finder.castView(view, R.id.coupon_et, "field 'mEtCoupon'");
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'mTvExchange'");
    target.mTvExchange = finder.castView(view, R.id.exchange_tv, "field 'mTvExchange'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.content_view, "field 'mScrollView'");
  }

  /**
   * Clears all three fields, so the activity keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mEtCoupon = null;
    target.mTvExchange = null;
    target.mScrollView = null;
  }
}
