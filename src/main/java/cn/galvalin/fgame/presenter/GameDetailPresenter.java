/*
 * Loads a game's detail once, fills the IndexView with it, and then repeatedly fetches the game's
 * current index data. handleResponse stores the game code from the detail, and poll sends that
 * code, so startPolling refuses to run before a detail has loaded. Each poll replaces the previous
 * index subscription and sets indexLoading; IndexListSubscriber clears it on completion or error.
 * The Poller is created on first use and calls poll at the refresh interval. stopPolling detaches
 * it, and onStop drops the pending index request.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.IndexGame;
import cn.galvalin.fgame.model.response.IndexGameDetailResponse;
import cn.galvalin.fgame.view.IndexView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.polling.Poller;
import cn.galvalin.fgame.util.polling.Pollable;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailPresenter extends OrderPresenter<IndexGameDetailResponse, IndexView> implements Pollable {

    /**
     * Comes from the loaded detail and stays null until handleResponse runs; poll sends it as it
     * is.
     */
    private String gameCode;
    private Game game;
    /**
     * True while an index request is out; it stops startPolling from starting another cycle.
     */
    private boolean indexLoading;
    private rx.Subscription indexSubscription;
    private Poller poller;

    public GameDetailPresenter(Game game) {
        this.game = game;
    }

    @Override
    public void detachView(boolean cancel) {
        super.detachView(cancel);
    }

    @Override
    protected Call<IndexGameDetailResponse> createCall() {
        return ApiClient2.getApiService().getIndexGameDetail(game.id);
    }

    @Override
    public void handleResponse(IndexGameDetailResponse detailResponse) {
        // Loaded before the view is filled: showIndexGame starts the index polling, which waits
        // for a loaded detail.
        setLoaded(true);
        IndexGame detail = detailResponse.getIndexDetail();
        this.gameCode = detail.code;
        getView().showIndexGame(detail);
        getView().showGameResult(detailResponse.getResult());
        getView().showScore(detailResponse.getMyBet());
    }

    @Override
    public void onSuccess(IndexGameDetailResponse detail) {
        // Invalid replies are dropped silently: no message is shown and handleResponse is skipped.
        if (!isInvalidResponse(detail)) {
            handleResponse(detail);
        }
    }

    @Override
    public boolean isInvalidResponse(IndexGameDetailResponse detail) {
        // On top of the base check, a reply without an index detail is invalid, so handleResponse
        // never reads the code of a missing detail.
        return super.isInvalidResponse(detail) || detail.getIndexDetail() == null;
    }

    @Override
    public void handleError(Throwable e) {

    }

    @Override
    public void onStop() {
        super.onStop();
        unsubscribeRequest();
    }

    private void unsubscribeRequest() {
        if (indexSubscription != null) {
            indexSubscription.unsubscribe();
            indexSubscription = null;
        }
    }

    private boolean isIndexLoading() {
        return indexLoading;
    }

    // package-private so the index list subscriber can reset it
    void setIndexLoading(boolean loading) {
        this.indexLoading = loading;
    }

    public void startPolling() {
        // Polling needs a game code, so it starts only after a detail has loaded and no index
        // request is still running.
        if (isLoaded() && !isIndexLoading()) {
            // The first poll runs at once; the poller repeats it afterwards.
            poll();
            if (poller == null) {
                // Created once and reused across stop and start, so the interval is read only when
                // it is first created.
                poller = new Poller(GameDisplayUtil.getRefreshInterval());
            }
            poller.setPollable(this);
            poller.start();
        }
    }

    public void stopPolling() {
        if (poller != null) {
            poller.setPollable(null);
            poller.stop();
        }
    }

    @Override
    public Call<IndexGameDetailResponse> createRefreshCall() {
        // A refresh fetches the whole detail again with the same request as the first load.
        return createCall();
    }

    @Override
    public void poll() {
        // Set before the request goes out; IndexListSubscriber resets it in onCompleted or
        // onError.
        setIndexLoading(true);
        // Cancels the previous index request so that only the latest one updates the view.
        unsubscribeRequest();
        indexSubscription = ApiClient2.getApiService().getCurrentIndexData(gameCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexListSubscriber(this));
    }
}
