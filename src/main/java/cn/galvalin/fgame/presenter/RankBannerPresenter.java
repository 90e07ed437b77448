/*
 * Rank screen presenter: loads the banner through the base request paths and, for a valid banner,
 * loads one ranking picked by rankType, shown through the matching Rank*Subscriber. Each rank load
 * marks loading and calls onStop before subscribing anew. loadDiamondDuiBa fetches the logged-in
 * user's diamond-exchange info on its own subscription, which onStop and the next call cancel.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RankBannerResponse;
import cn.galvalin.fgame.view.RankView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankBannerPresenter extends NetworkPresenter {

    /**
     * 0 means global, 1 city and 2 friends. Any other value makes loadRank do nothing.
     */
    private int rankType = 0;
    private Subscription rankSubscription;
    private Subscription userSubscription;
    /**
     * Set by RankGlobalSubscriber on a global success and never cleared in this class, so later
     * global errors keep the loaded state.
     */
    boolean globalLoaded = false;

    @Override
    public void handleResponse(HttpResponse response) {
        showBanner((RankBannerResponse) response);
    }

    @Override
    public void onSuccess(HttpResponse response) {
        handleBanner((RankBannerResponse) response);
    }

    @Override
    public void onResponse2(HttpResponse response) {
        // Unlike onSuccess, this path shows the server message for an invalid banner. Both paths
        // show a valid banner and then load the rank.
        handleBannerResult((RankBannerResponse) response);
    }

    @Override
    protected Call<RankBannerResponse> createCall() {
        return ApiClient2.getApiService().getRankBanner();
    }

    @Override
    public Call<RankBannerResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    public void handleError(Throwable t) {

    }

    public void handleBannerResult(RankBannerResponse result) {
        if (isInvalidResponse(result)) {
            showMessage(result);
        } else {
            showBanner(result);
            loadRank();
        }
    }

    public void handleBanner(RankBannerResponse result) {
        if (isInvalidResponse(result)) {
            // nothing to do
        } else {
            showBanner(result);
            loadRank();
        }
    }

    public void showBanner(RankBannerResponse result) {
        ((RankView) getView()).showRankBanner(result);
    }

    public void setRankType(int rankType) {
        // Changing the type does not reload; call loadRank to fetch the new list.
        if (this.rankType != rankType) {
            this.rankType = rankType;
        }
    }

    public void loadRank() {
        // Each case cancels the previous rank request, so only the last chosen ranking can reach
        // the view.
        switch (rankType) {
            // 全国排行榜
            case 0:
                loadGlobalRank();
                break;
            // 城市排行榜
            case 1:
                loadCityRank();
                break;
            // 朋友榜
            case 2:
                loadFriendRank();
                break;
        }
    }

    private void loadGlobalRank() {
        setLoading(true);
        // onStop runs every cancel in the chain: the banner Call, the previous rank request and
        // the diamond request.
        onStop();
        // Requests page 1 only. The presenter is passed twice, as the display target and as the
        // HttpResponseSubscriber controller.
        rankSubscription =
                ApiClient2.getApiService().getCupRank(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RankGlobalSubscriber(this, this));
    }

    private void loadCityRank() {
        setLoading(true);
        onStop();
        rankSubscription =
                ApiClient2.getApiService().getCityCupRank(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RankCitySubscriber(this, this));
    }

    private void loadFriendRank() {
        setLoading(true);
        onStop();
        rankSubscription =
                ApiClient2.getApiService().getFriendCupRank(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RankFriendSubscriber(this, this));
    }

    public void loadDiamondDuiBa() {
        cancelUserRequest();
        // Reads userId from the session user, so a user must be logged in. The id is sent as its
        // decimal string.
        String uid = String.valueOf(UserSessionManager.getInstance().getUser().userId);
        userSubscription =
                ApiClient2.getApiService().getDiamondExchange(uid)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DiamondDuiBaSubscriber(this));
    }

    private void cancelUserRequest() {
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            userSubscription = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rankSubscription != null) {
            rankSubscription.unsubscribe();
            rankSubscription = null;
        }
        cancelUserRequest();
    }
}
