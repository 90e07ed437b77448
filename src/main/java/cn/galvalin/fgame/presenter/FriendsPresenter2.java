/*
 * Pages through the user's friend list and sends single manage-friend requests. PagedListPresenter
 * drives the paging by calling requestPage, isInvalidResponse, isEmptyResponse and showPage. This
 * class casts each reply to FriendsResponse and forwards it to the FriendsView stored in
 * attachFriendsView. A separate Rx subscription carries the manage-friend request; each new
 * request replaces it, and onStop cancels it.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ContextView;
import cn.galvalin.fgame.view.FriendsView;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendsPresenter2 extends PagedListPresenter {

    private FriendsView view;
    private rx.Subscription subscription;

    @Override
    public void attachView(ContextView view) {
        attachFriendsView((FriendsView) view);
    }

    @Override
    public void showPage(HttpResponse response, int page) {
        showFriends((FriendsResponse) response, page);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isInvalidFriends((FriendsResponse) response);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isEmptyFriends((FriendsResponse) response);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base stop, this also drops any manage-friend request still in flight.
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void attachFriendsView(FriendsView view) {
        super.attachView(view);
        this.view = view;
    }

    public boolean isEmptyFriends(FriendsResponse response) {
        // Empty and invalid share one test, so a page with no users both ends paging and is
        // treated as a failed reply.
        return isInvalidFriends(response);
    }

    public boolean isInvalidFriends(FriendsResponse response) {
        // A null body, a non-OK status, a missing user array and a zero-length user array all
        // count.
        return response == null || !response.isStatusOK() || response.getUserList() == null || response.getUserList().length == 0;
    }

    @Override
    public Call<FriendsResponse> requestPage(int page) {
        // Presenter pages start at 1 but this API takes page - 1, so page 1 is sent as 0, together
        // with the constant 200.
        return getApiService().getNewMyFriends(page - 1, 200);
    }

    public void showFriends(FriendsResponse body, int page) {
        view.showFriends(body, page);
    }

    public void loadUserFriend(long userId, int pos) {
        // Only one manage request is tracked, so an earlier one still in flight is unsubscribed
        // and its result never reaches the view.
        unsubscribe();
        // The request runs on the io scheduler, and its result is observed on the main thread so
        // that FriendUpdateSubscriber can update the view.
        subscription = getApiService().manageFriend(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendUpdateSubscriber(this, this, pos));
    }
}
