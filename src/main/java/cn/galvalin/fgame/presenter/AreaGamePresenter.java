/*
 * Shows an area game and keeps its index data current. The detail request fills areaGame and the
 * view, and when the game has a code two Rx requests follow: getMinuteIndexInfo, handled by
 * MinuteIndexSubscriber, and getCurrentIndexData, handled by IndexSubscriber2. Between
 * startRefresh and stopRefresh a Poller calls poll() at GameDisplayUtil's refresh interval, and
 * poll() repeats both requests while the view is attached and no load is pending. Each request
 * replaces the previous subscription of its kind, and onStop cancels both.
 */
package cn.galvalin.fgame.presenter;

import android.text.TextUtils;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.AreaGameDetailResponse;
import cn.galvalin.fgame.view.AreaGameView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.polling.Pollable;
import cn.galvalin.fgame.util.polling.Poller;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaGamePresenter extends NetworkPresenter<AreaGameDetailResponse, AreaGameView> implements Pollable {

    private Game game;
    private Subscription userSubscription;
    /**
     * Package-visible so MinuteIndexSubscriber can read it; it stays null until the first valid
     * detail response.
     */
    AreaGame areaGame;
    private Subscription codeSubscription;

    public AreaGamePresenter(Game game) {
        super();
        this.game = game;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Call<AreaGameDetailResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    protected Call<AreaGameDetailResponse> createCall() {
        return ApiClient2.getApiService().getAreaGameDetail(game.id);
    }

    @Override
    public void onSuccess(AreaGameDetailResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void handleResponse(AreaGameDetailResponse response) {
        // areaGame is kept for poll() and for MinuteIndexSubscriber, which reads its lastClose.
        areaGame = response.getGame();
        // areaGame is non-null here because isInvalidResponse rejects a response without a game
        // before onSuccess calls this method.
        getView().showAreaGame(areaGame);
        getView().showAreaGameResult(response.getResult());
        getView().showAreaOptions(areaGame.areaOptions);
        // Only null is checked here; poll() also skips an empty code.
        if (areaGame.code != null) {
            loadIndex(areaGame.code);
            loadMinuteIndex(areaGame.code);
        }
    }

    @Override
    public boolean isInvalidResponse(AreaGameDetailResponse response) {
        return super.isInvalidResponse(response)
                || response.getGame() == null;
    }

    /**
     * poll() skips while this is true, and MinuteIndexSubscriber clears it when the minute request
     * ends.
     */
    private boolean indexLoading;

    private boolean isIndexLoading() {
        return indexLoading;
    }

    void setIndexLoading(boolean loading) {
        indexLoading = loading;
    }

    /**
     * Created on the first startRefresh and reused afterwards; stopRefresh keeps it for the next
     * start.
     */
    private Poller timer;

    public void startRefresh() {
        if (isViewAttached()) {
            if (timer == null) {
                timer = new Poller(GameDisplayUtil.getRefreshInterval());
            }
            // Set again on each start because stopRefresh detaches it.
            timer.setPollable(this);
            timer.start();
        }
    }

    public void stopRefresh() {
        if (timer != null) {
            timer.setPollable(null);
            timer.stop();
        }
    }

    @Override
    public void poll() {
        // Any one of these skips the tick: no view, a load still running, no game yet, a null or
        // empty code, or index loading in progress.
        if (isViewAttached()
                && !isLoading()
                && areaGame != null
                && !TextUtils.isEmpty(areaGame.code)
                && !isIndexLoading()) {
            loadIndex(areaGame.code);
            loadMinuteIndex(areaGame.code);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both in-flight index requests are unsubscribed, so their subscribers no longer reach the
        // view after stop.
        cancelIndexSubscription();
        cancelCodeSubscription();
    }

    private void loadIndex(String userId) {
        // loading stays set until MinuteIndexSubscriber clears it on completion or error; until
        // then poll() does nothing.
        setLoading(true);
        cancelIndexSubscription();
        // The request runs on an io thread and is delivered on the Android main thread, so
        // MinuteIndexSubscriber updates the view from the main thread.
        userSubscription = ApiClient2.getApiService()
                .getMinuteIndexInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MinuteIndexSubscriber(this));
    }

    private void loadMinuteIndex(String code) {
        // The old request is cancelled first, so only the newest current-index request delivers to
        // IndexSubscriber2.
        cancelCodeSubscription();
        codeSubscription = ApiClient2.getApiService()
                .getCurrentIndexData(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexSubscriber2(this));
    }

    private void cancelIndexSubscription() {
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            // Cleared so that a second cancel, such as onStop after an earlier cancel, does
            // nothing.
            userSubscription = null;
        }
    }

    private void cancelCodeSubscription() {
        if (codeSubscription != null) {
            codeSubscription.unsubscribe();
            codeSubscription = null;
        }
    }
}
