/*
 * Fetches invite-share data for the signed-in user on the io scheduler and delivers it on the
 * Android main thread to InviteFriendObserver, which shows it on the view. One subscription field
 * holds the pending request. It is cancelled, and reassigned from cancelSubscription's result,
 * before each new load and again on stop.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.view.InviteFriendView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriendPresenter extends BasePresenter<InviteFriendResponse, InviteFriendView> {

    private Subscription subscription;

    @Override
    public void handleResponse(InviteFriendResponse response) {

    }

    @Override
    public void onStop() {
        super.onStop();
        subscription = cancelSubscription(subscription);
    }

    @Override
    public void onStart() {

    }

    public void loadInviteFriends() {
        subscription = cancelSubscription(subscription);
        subscription = getApiService().getInviteShare(UserSessionManager.getInstance().getUser().userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteFriendObserver(this, this));
    }
}
