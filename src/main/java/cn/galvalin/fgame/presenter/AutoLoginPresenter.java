/*
 * Runs the launch screen's wait: startLogin emits one placeholder item on the io scheduler. That
 * item first creates the home-screen shortcut once, then sleeps until the view's minimum display
 * time has passed, after which AutoLoginSubscriber ends the countdown. onStop unsubscribes that
 * stream.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.CountdownView;
import cn.galvalin.fgame.util.AppInfoUtil;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class AutoLoginPresenter extends BasePresenter<LoginResponse, CountdownView> {

    private Subscription subscription;

    /**
     * 创建桌面快捷方式，只创建一次
     */
    public void applyAutoLogin() {
        // Runs on the io thread from LoginStartAction. The flag is set only after createShortcut
        // returns, so a thrown error leaves it unset.
        if (isViewAttached() && !AppPrefs.getPrefs().isCreatedShortcut()) {
            AppInfoUtil.createShortcut(getView().getContext());
            AppPrefs.getPrefs().setCreatedShortcut(true);
        }
    }

    /**
     * 等待最小延时后通知视图结束倒计时
     */
    public void startLogin() {
        subscription = Observable.just("")
                .doOnNext(new LoginStartAction(this))
                .subscribeOn(Schedulers.io())
                .doOnNext(new LoginDelayAction(this))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new AutoLoginSubscriber(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void handleResponse(LoginResponse response) {

    }

    @Override
    public void onStart() {

    }
}
