/*
 * On an OK login response, sets isSign to 1 on the returned user and then hands the response to
 * UserSessionManager.onLogin with the application instance; a null or non-OK response is ignored.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class LoginAction implements Action1 {
    final AccountPresenter presenter;

    LoginAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleLogin((LoginResponse) o);
    }

    public void handleLogin(LoginResponse response) {
        if (response != null && response.isStatusOK()) {
            User user = response.getUserInfo();
            if (user != null) {
                // The flag is set before onLogin receives the response that holds this user.
                user.isSign = 1;
            }
            UserSessionManager.getInstance().onLogin(GameApplication.getGameApp(), response);
        }
    }
}
