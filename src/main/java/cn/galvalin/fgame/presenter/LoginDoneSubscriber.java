/*
 * Hides the splash when the reloaded user data from MainPresenter.loadUserStatus arrives, if the
 * presenter holds a view; the response itself is not read.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class LoginDoneSubscriber extends SimpleSubscriber {
    final MainPresenter presenter;

    LoginDoneSubscriber(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        onLoginDone((LoginResponse) object);
    }

    public void onLoginDone(LoginResponse response) {
        if (presenter.view != null) {
            presenter.view.hideSplash();
        }
    }
}
