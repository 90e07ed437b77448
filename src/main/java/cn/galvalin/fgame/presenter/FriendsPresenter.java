/*
 * Presenter for the paged friends and invite list.
 */
package cn.galvalin.fgame.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ContextView;
import cn.galvalin.fgame.view.InviteListView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps three independent subscriptions. Each is cancelled before being replaced, and all are
 * cancelled in onStop.
 */
public class FriendsPresenter extends PagedListPresenter {
    /**
     * The InviteListView set by attachFriendsView. The callbacks and checkEmpty use it directly.
     */
    InviteListView view;
    private rx.Subscription userInfoSubscription, friendsSubscription, delaySubscription;

    @Override
    public void attachView(ContextView view) {
        // Casts, so attaching any ContextView that is not an InviteListView throws
        // ClassCastException.
        attachFriendsView((InviteListView) view);
    }

    @Override
    public void showPage(HttpResponse response, int pageNo) {
        showPage((FriendsResponse) response, pageNo);
    }

    public boolean hasMore(HttpResponse response) {
        return hasMoreFriends((FriendsResponse) response);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        // Besides answering, checkEmpty updates the view's has-friends flag, so a view must
        // already be attached.
        return checkEmpty((FriendsResponse) response);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelDelayed();
        cancelFriends();
        cancelUserInfo();
    }


    private void cancelUserInfo() {
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
    }

    private void cancelFriends() {
        if (friendsSubscription != null) {
            friendsSubscription.unsubscribe();
            friendsSubscription = null;
        }
    }

    private void cancelDelayed() {
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
            delaySubscription = null;
        }
    }

    public void refreshUserInfo() {
        Intent intent = new Intent("cn.galvalin.fgame.action.pull_refresh_user_info");
        // Sends a local broadcast with a fixed action name. Handling it is left to whichever
        // receiver registered for that action.
        LocalBroadcastManager.getInstance(((InviteListView) getView()).getContext()).sendBroadcast(intent);
    }

    public void attachFriendsView(InviteListView view) {
        // Stores the view both in the base presenter, for getView, and in the typed field used by
        // the callbacks.
        super.attachView(view);
        this.view = view;
    }

    public boolean hasMoreFriends(FriendsResponse response) {
        // Always false, so a single request of 200 friends is the whole list.
        return false;
    }

    public boolean checkEmpty(FriendsResponse response) {
        // Empty means a null response, a non-OK status, a null list or a zero-length list.
        // The view hears whether any friends came.
        boolean isEmpty = (response == null || !response.isStatusOK() || response.getUserList() == null || response.getUserList().length == 0);
        view.setHasFriends(!isEmpty);
        return isEmpty;
    }

    @Override
    public Call<FriendsResponse> requestPage(int pageNo) {
        // Converts the 1-based page number to the 0-based page the service expects, with a page
        // size of 200. For example, page 1 requests page 0.
        return ApiClient2.getApiService().getMyFriends(pageNo - 1, 200);
    }

    public void showPage(FriendsResponse response, int pageNo) {
        view.showFriends(response, pageNo);
        // Each shown page also reloads the unread-message summary, which cancels any summary
        // request still pending.
        loadUnreadCount();
    }

    public void refreshDelayed(int delay) {
        // Cancelling first restarts the timer. After the delay, one empty string is emitted on the
        // main thread and FriendsRefreshCallback tells the view its refresh is done.
        cancelDelayed();
        delaySubscription = Observable.just("").delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendsRefreshCallback(this));
    }

    public void loadUnreadCount() {
        cancelFriends();
        // The doOnNext step stores the unread count before the response moves to the main thread
        // for UnreadMsgCallback.
        friendsSubscription = ApiClient2.getApiService().getUnReadMsgSummary()
                .subscribeOn(Schedulers.io())
                .doOnNext(new UnreadMsgStoreCallback(this))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnreadMsgCallback(this));
    }
    public void loadUserInfo() {
        cancelUserInfo();
        // Requires a logged-in session user. This presenter is passed as both arguments of
        // InviteFriendCallback.
        userInfoSubscription = getApiService()
                .getInviteShare(UserSessionManager.getInstance().getUser().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteFriendCallback(this, this));
    }
    
}
