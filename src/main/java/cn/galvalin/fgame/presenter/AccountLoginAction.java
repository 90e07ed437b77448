/*
 * Runs as a doOnNext step of the password-reset stream: it casts each item to LoginResponse and
 * records it with the user session manager before the subscriber sees it.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class AccountLoginAction implements Action1 {
    final AccountPresenter presenter;

    AccountLoginAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        saveLogin((LoginResponse) o);
    }

    public void saveLogin(LoginResponse response) {
        UserSessionManager.getInstance().onLogin(GameApplication.getGameApp(), response);
    }
}
