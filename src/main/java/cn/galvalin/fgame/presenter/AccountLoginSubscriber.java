/*
 * Receives the password-reset response and passes a successful emission to
 * AccountPresenter.handleLogin, which dismisses loading and shows either success or a notice.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class AccountLoginSubscriber extends LoadingSubscriber<LoginResponse> {
    final AccountPresenter presenter;

    AccountLoginSubscriber(AccountPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        presenter.handleLogin(response);
    }
}
