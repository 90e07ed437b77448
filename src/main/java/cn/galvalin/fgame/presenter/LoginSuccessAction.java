/*
 * Runs inside MainPresenter.loginUser's stream, before observeOn moves the result to the main
 * thread. On an OK login it loads the unread message summary and stores the login in the session.
 * Only on the first OK login for this presenter does it also refresh the user state.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class LoginSuccessAction implements Action1 {
    final MainPresenter presenter;

    LoginSuccessAction(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void call(Object object) {
        handleLogin((LoginResponse) object);
    }

    public void handleLogin(LoginResponse response) {
        if (response != null && response.isStatusOK()) {
            presenter.loadRankings();
            // presenter.view must already be set, and only attachView sets it.
            UserSessionManager.getInstance().onLogin(presenter.view.getContext(), response);

            // 只执行一次
            if (!presenter.userSynced) {
                presenter.userSynced = true;
                UserSessionManager.getInstance().refreshUserState();
            }
        }
    }
}
