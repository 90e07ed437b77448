/*
 * Starts the coupon exchange through the activity's presenter when the exchange button's
 * network-aware click reaches onNetworkClick.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class CouponSubmitClickListener extends NetworkClickListener {

    final CouponExchangeActivity activity;

    CouponSubmitClickListener(CouponExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        activity.presenter.exchange();
    }
}
