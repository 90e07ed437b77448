/*
 * Debounced click listener that the view binder puts on the coupon exchange item; it forwards each
 * click to the activity's onCouponExchangeClick.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiamondCouponListener extends DebouncingOnClickListener {
    final DiamondGivingActivity$$ViewBinder binder;
    final DiamondGivingActivity activity;

    DiamondCouponListener(DiamondGivingActivity$$ViewBinder binder,
                          DiamondGivingActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops repeat clicks that arrive before the current one has
     * finished posting, so rapid taps open one screen.
     */
    @Override
    public void doClick(View view) {
        activity.onCouponExchangeClick();
    }
}
