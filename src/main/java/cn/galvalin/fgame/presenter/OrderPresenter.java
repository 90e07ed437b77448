/*
 * Places orders for four game types through dedicated service calls.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.model.entity.IndexGame;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.view.OrderView;
import cn.galvalin.fgame.util.UrlCodec;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each submitOrder shows loading, cancels any pending order and subscribes a callback specific
 * to the game type.
 */
public class OrderPresenter<T extends HttpResponse, V extends OrderView> extends NetworkPresenter<T, V> {
    /**
     * Holds at most one pending order. Each submitOrder cancels it before replacing it, and onStop
     * clears it.
     */
    private rx.Subscription subscription;
    @Override
    public void handleResponse(T response) {
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelSubscription();
    }

    @Override
    protected Call<T> createCall() {
        // Returns null, because this presenter builds its requests in submitOrder.
        return null;
    }

    @Override
    public Call<T> createRefreshCall() {
        return null;
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void handleError(Throwable e) {

    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void submitOrder(HighLowGame.Order order) {
        // A view must be attached. Loading is shown before the old order is cancelled and the new
        // one is subscribed.
        getView().showLoadingRes(R.string.loading);
        cancelSubscription();
        // verifyCode is UrlCodec.encodeUtf8 applied to the three values joined without a
        // separator. For example, 100, 3 and 1 give "10031", and the same values are also sent as
        // separate arguments.
        String verifyCode = UrlCodec.encodeUtf8(String.valueOf(order.billDiamondNum) + String.valueOf(order.numer) + String.valueOf(order.upDownId));
        subscription = ApiClient2.getApiService().placeHighLowOrder(verifyCode, order.billDiamondNum, order.numer, order.upDownId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HighLowOrderCallback(this, (BaseView) getView()));
    }

    public void submitOrder(AreaGame.Order order) {
        getView().showLoadingRes(R.string.loading);
        cancelSubscription();
        // Joined in the order billDiamondNum, id, optionId. For example, 50, 7 and 2 give "5072".
        String verifyCode = UrlCodec.encodeUtf8(String.valueOf(order.billDiamondNum) + String.valueOf(order.id) + String.valueOf(order.optionId));
        subscription = ApiClient2.getApiService().placeAreaOrder(verifyCode, order.billDiamondNum, order.id, order.optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AreaOrderCallback(this, (BaseView) getView()));
    }

    public void submitOrder(ActGame.Order order) {
        getView().showLoadingRes(R.string.loading);
        cancelSubscription();
        String verifyCode = UrlCodec.encodeUtf8(String.valueOf(order.billDiamondNum) + String.valueOf(order.id) + String.valueOf(order.optionId));
        // Built the same way as the area order, but sent to placeActivityOrder.
        subscription = ApiClient2.getApiService().placeActivityOrder(verifyCode, order.billDiamondNum, order.id, order.optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActOrderCallback(this, (BaseView) getView()));
    }

    public void submitOrder(IndexGame.Order order) {
        getView().showLoadingRes(R.string.loading);
        cancelSubscription();
        // Only two values are joined here. For example, billIndex 5 and indexId 12 give "512", and
        // billIndex is also sent as a string.
        String verifyCode = UrlCodec.encodeUtf8(String.valueOf(order.billIndex) + order.indexId);
        subscription = ApiClient2.getApiService().placeIndexOrder(verifyCode, String.valueOf(order.billIndex), order.indexId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexOrderCallback(this, (BaseView) getView()));
    }

}
