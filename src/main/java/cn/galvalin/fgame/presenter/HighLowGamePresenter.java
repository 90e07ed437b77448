/*
 * Loads one up/down game's detail by game id and shows the detail and its result in a HighLowView.
 * It then requests the last five daily closing prices for the detail's code. isInvalidResponse
 * also rejects a response without the detail. The price request sets the loading flag, which
 * DaysIndexSubscriber clears on completion or error, and onStop cancels both kept subscriptions.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.model.response.HighLowGameDetailResponse;
import cn.galvalin.fgame.view.HighLowView;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 涨跌猜游戏详情
 */
public class HighLowGamePresenter extends NetworkPresenter<HighLowGameDetailResponse, HighLowView> {
    private Game game;
    private String code;

    private HighLowGame detail;

    private Subscription indexSubscription;
    private Subscription daysSubscription;

    public HighLowGamePresenter(Game game) {
        this.game = game;
    }

    @Override
    protected Call<HighLowGameDetailResponse> createCall() {
        // game must be non-null; its id is read on every load and refresh.
        return ApiClient2.getApiService().getHighLowGameDetail(game.id);
    }

    @Override
    public void handleResponse(HighLowGameDetailResponse response) {
        // When called from onSuccess, isInvalidResponse has already ensured getUpDownDetail is
        // non-null.
        detail = response.getUpDownDetail();
        getView().showHighLowGame(detail);
        getView().showGameResult(response.getResult());
        code = response.getUpDownDetail().getCode();
        if (code != null) {
            loadDays(code);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelDaysRequest();
        cancelIndexRequest();
    }

    private void cancelDaysRequest() {
        if (daysSubscription != null) {
            daysSubscription.unsubscribe();
            daysSubscription = null;
        }
    }

    private void cancelIndexRequest() {
        if (indexSubscription != null) {
            indexSubscription.unsubscribe();
            indexSubscription = null;
        }
    }

    /**
     * Cancels any earlier price request before starting the next, so repeated responses leave a
     * single request in flight.
     */
    private void loadDays(String code) {
        setLoading(true);
        cancelIndexRequest();
        indexSubscription = ApiClient2.getApiService()
                .getIndexDaysClosePrices(code, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaysIndexSubscriber(this));
    }

    @Override
    public boolean isInvalidResponse(HighLowGameDetailResponse response) {
        // || short-circuits, so getUpDownDetail is read only when the base check passes.
        return super.isInvalidResponse(response) ||
                response.getUpDownDetail() == null;
    }

    @Override
    public Call<HighLowGameDetailResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    public void onSuccess(HighLowGameDetailResponse result) {
        if (isInvalidResponse(result))
            return;
        handleResponse(result);
    }

    @Override
    public void handleError(Throwable e) {
    }
}
