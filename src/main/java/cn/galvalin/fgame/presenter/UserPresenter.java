/*
 * Shows a user's home page and sends add-friend and delete-friend requests for that user. The page
 * request uses the user's userId. A response passes only with a non-null user, and the month
 * record is shown only when present. Each friend request shows a loading message, replaces any
 * earlier request of its kind and reports through UserSubscriber or AccountDetailSubscriber, and
 * onStop cancels both.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.response.UserResponse;
import cn.galvalin.fgame.view.UserView;
import cn.galvalin.fgame.util.UrlCodec;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends NetworkPresenter<UserResponse, UserView> {

    private BaseUser user;
    /**
     * Each holds the newest request of its kind, or null after cancelling.
     */
    private Subscription addFriendSubscription;
    private Subscription deleteFriendSubscription;
    public UserPresenter(BaseUser user) {
        super();
        this.user = user;
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelAddFriendSubscription();
        cancelDeleteFriendSubscription();
    }

    @Override
    public Call<UserResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    protected Call<UserResponse> createCall() {
        return getApiService().getUserHome(user.userId);
    }

    @Override
    public void onSuccess(UserResponse userResponse) {
        if (!isInvalidResponse(userResponse)) {
            handleResponse(userResponse);
        }
    }

    @Override
    public void handleResponse(UserResponse response) {
        getView().showUser(response.getUser());
        // The month record is optional, unlike the user, which isInvalidResponse requires.
        if (response.getCurrentMonth() != null) {
            getView().showMonthRecord(response.getCurrentMonth());
        }
    }

    @Override
    public boolean isInvalidResponse(UserResponse response) {
        return super.isInvalidResponse(response)
                || response.getUser() == null;
    }

    public void addFriend(long userId) {
        getView().showLoadingRes(R.string.loading);
        cancelAddFriendSubscription();
        // The id is sent twice, once as UTF-8 URL-encoded text and once as a number, and this
        // presenter is passed both as the view owner and as the SingleRequestPresenter controller
        // of the base subscriber.
        addFriendSubscription = getApiService()
                .addFriend(UrlCodec.encodeUtf8(String.valueOf(userId)), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSubscriber(this, this));
    }

    public void deleteFriend(long userId) {
        getView().showLoadingRes(R.string.loading);
        // Same rule as addFriend: only the most recent delete request stays subscribed.
        cancelDeleteFriendSubscription();
        // AccountDetailSubscriber reports the result through showDeleteFriendSuccess or
        // showDeleteFriendError.
        deleteFriendSubscription = getApiService()
                .deleteFriend(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountDetailSubscriber(this, this));
    }


    private void cancelAddFriendSubscription() {
        if (addFriendSubscription != null) {
            addFriendSubscription.unsubscribe();
            // Nulled so that a later cancel from onStop does nothing.
            addFriendSubscription = null;
        }
    }

    private void cancelDeleteFriendSubscription() {
        if (deleteFriendSubscription != null) {
            deleteFriendSubscription.unsubscribe();
            deleteFriendSubscription = null;
        }
    }
}
