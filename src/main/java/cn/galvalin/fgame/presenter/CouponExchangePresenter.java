/*
 * Redeems a coupon code typed into the view. When the code is empty, exchange only shows a prompt.
 * Otherwise it shows a loading message and sends the code through an Rx request, whose result
 * CouponExchangeSubscriber passes to the view. Only one exchange request stays subscribed at a
 * time, and onStop cancels it.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.CouponExchangeResponse;
import cn.galvalin.fgame.view.CouponExchangeView;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponExchangePresenter extends SingleRequestPresenter<CouponExchangeResponse, CouponExchangeView> {

    /**
     * Holds the current exchange request; it is null when none is running or after cancelExchange.
     */
    private Subscription exchangeSubscription;

    @Override
    protected Call<CouponExchangeResponse> createCall() {
        return null;
    }

    @Override
    public void handleResponse(CouponExchangeResponse response) {

    }

    @Override
    public void onStop() {
        super.onStop();
        cancelExchange();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onHidden() {

    }

    private void cancelExchange() {
        if (exchangeSubscription != null) {
            exchangeSubscription.unsubscribe();
            exchangeSubscription = null;
        }
    }

    public void exchange() {
        if (StringUtils.isEmpty(getView().getCouponCode())) {
            getView().showToastRes(R.string.pls_input_coupon_code);
        } else {
            getView().showLoadingRes(R.string.exchanging);
            // A second exchange while one is running drops the first request's result.
            cancelExchange();
            exchangeSubscription = ApiClient2.getApiService()
                    .exchangeCoupon(getView().getCouponCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CouponExchangeSubscriber(this, getView()));
        }
    }

}
