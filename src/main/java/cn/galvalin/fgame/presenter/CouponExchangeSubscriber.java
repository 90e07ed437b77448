/*
 * Delivers a coupon exchange response to the view through showExchangeResult, skipping it when the
 * view has detached; the view is also handed to the LoadingSubscriber base.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.CouponExchangeResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class CouponExchangeSubscriber extends LoadingSubscriber<CouponExchangeResponse> {
    CouponExchangeSubscriber(CouponExchangePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    final CouponExchangePresenter presenter;

    @Override
    public void onSuccess(CouponExchangeResponse response) {
        if (presenter.isViewAttached()) {
            presenter.getView().showExchangeResult(response);
        }
    }
}
