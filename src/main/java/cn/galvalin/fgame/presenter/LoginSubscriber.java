/*
 * Delivers a login reply to the LoginView held by the presenter. The LoadingSubscriber base is
 * built with the same view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class LoginSubscriber extends LoadingSubscriber<LoginResponse> {

    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        presenter.view.showLogin(loginResponse);
    }
}
