/*
 * Searches users by the view's current keyword: createCall builds the signed request, the
 * SingleRequestPresenter base runs it, and handleResponse passes the result to the view.
 * scheduleRefresh waits a given number of milliseconds, then calls load() again through
 * FriendsRefreshSubscriber. onStop cancels that pending refresh.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ContextView;
import cn.galvalin.fgame.view.FriendsSearchView;
import cn.galvalin.fgame.util.UrlCodec;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class FriendsPresenter3 extends SingleRequestPresenter {

    private FriendsSearchView view;
    private Subscription refreshSubscription;

    @Override
    public void attachView(ContextView view) {
        // Routes the base-typed attach to the FriendsSearchView overload so the typed field is
        // set. Other view types throw ClassCastException.
        attachView((FriendsSearchView) view);
    }

    @Override
    public void handleResponse(HttpResponse response) {
        showFriends((FriendsResponse) response);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isFriendsInvalid((FriendsResponse) response);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRefresh();
    }

    @Override
    public void onStart() {

    }

    private void cancelRefresh() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    public boolean isFriendsInvalid(FriendsResponse result) {
        // Always false, so this check accepts every search response.
        return false;
    }

    public void attachView(FriendsSearchView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    protected Call<FriendsResponse> createCall() {
        String keyword = this.view.getSearchKeyword();
        // The sign text is offset, keyword and count joined: keyword "tom" gives "0tom200". The
        // same 0 and 200 are sent as arguments.
        String sign = UrlCodec.encodeUtf8(String.valueOf(0) + keyword + String.valueOf(200));
        return ApiClient2.getApiService().searchUsers(sign, keyword, 0, 200);
    }

    public void showFriends(FriendsResponse result) {
        view.showSearchedFriends(result);
    }

    public void scheduleRefresh(long delay) {
        // Calling again before the delay ends restarts the wait. load() then runs on an io thread.
        cancelRefresh();
        refreshSubscription =
                Observable.just("")
                        .delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new FriendsRefreshSubscriber(this));
    }
}
