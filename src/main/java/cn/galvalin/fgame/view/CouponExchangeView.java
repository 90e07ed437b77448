package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.CouponExchangeResponse;

public interface CouponExchangeView extends ProgressView {

    /**
     * Get the input coupon code to exchange.
     */
    String getCouponCode();

    /**
     * Result of exchanging the code read through getCouponCode.
     */
    void showExchangeResult(CouponExchangeResponse response);
}
