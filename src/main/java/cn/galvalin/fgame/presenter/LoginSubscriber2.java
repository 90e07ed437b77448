/*
 * Passes a successful login response to AccountPresenter.handleLogin; the view goes to the
 * LoadingSubscriber base.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class LoginSubscriber2 extends LoadingSubscriber<LoginResponse> {

    final AccountPresenter presenter;

    LoginSubscriber2(AccountPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        presenter.handleLogin(response);
    }
}
