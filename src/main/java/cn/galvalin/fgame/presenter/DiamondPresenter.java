/*
 * Guessing-record presenter that also loads diamond exchange data for the logged-in user. The
 * request runs on the io scheduler and its result is delivered on the main thread.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiamondPresenter extends GuessingRecordPresenter {
    public DiamondPresenter(BaseUser user) {
        super(user);
    }

    public void loadDiamondInfo() {
        // Requires a logged-in session user, since getUser() is dereferenced directly. The numeric
        // id is sent as its decimal string.
        String userId = String.valueOf(UserSessionManager.getInstance().getUser().userId);
        // The subscription is not stored, so onStop cannot cancel it. The callback checks
        // isViewAttached instead.
        ApiClient2.getApiService().getDiamondExchange(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiamondInfoCallback(this));
    }
}
