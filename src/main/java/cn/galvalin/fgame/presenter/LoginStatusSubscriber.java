package cn.galvalin.fgame.presenter;

import android.app.Activity;

import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Dialogs;

/**
 * Last step of loginUser: updates the session state and always clears userLoading.
 */
class LoginStatusSubscriber extends SimpleSubscriber {
    final MainPresenter presenter;

    LoginStatusSubscriber(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleLoginStatus((LoginResponse) object);
    }

    public void handleLoginStatus(LoginResponse response) {
        if (response != null) {
            int statusCode = response.getStatusCode();
            // 200 marks the session initialized, which stops onStart from logging in again.
            if (statusCode == 200) {
                UserSessionManager.getInstance().setInitialized(true);

                if (presenter.view != null) {
                    presenter.view.showSplash();
                }
            } else if (statusCode == 1009 || statusCode == 1010) {
                // 1009 and 1010 show the invalid login dialog unless the top activity is
                // finishing, then reset the session so onStart may log in again.
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null && !topActivity.isFinishing()) {
                    Dialogs.showLoginInvalidDialog(topActivity);
                }
                UserSessionManager.getInstance().setInitialized(false);
            }
        }

        // Cleared for every response, null or any code, so a later onStart can retry.
        presenter.userLoading = false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.userLoading = false;
    }
}
