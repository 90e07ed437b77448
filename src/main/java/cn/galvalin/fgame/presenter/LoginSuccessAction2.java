/*
 * Side step in the login stream. Each emitted LoginResponse is passed to UserSessionManager with
 * the application context before the reply reaches the view. It runs on the emitting thread, which
 * LoginPresenter sets to io.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

/**
 * 登录缓存
 */
class LoginSuccessAction2 implements Action1<LoginResponse> {


    final LoginPresenter presenter;


    LoginSuccessAction2(LoginPresenter presenter) {


        this.presenter = presenter;

    }

    @Override
    public void call(LoginResponse loginResponse) {

        saveLoginInfo(loginResponse);
    }

    public void saveLoginInfo(LoginResponse loginResponse) {

        UserSessionManager.getInstance().onLogin(GameApplication.getGameApp(), loginResponse);
    }
}
