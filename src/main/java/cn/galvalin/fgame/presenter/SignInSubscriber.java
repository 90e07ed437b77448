/*
 * On a successful sign-in reply, marks MainPresenter as signed and shows the reply if the view is
 * still attached. The second presenter goes to the PresenterResponseSubscriber base.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.SignInResponse;
import cn.galvalin.fgame.model.subscriber.PresenterResponseSubscriber;

class SignInSubscriber extends PresenterResponseSubscriber<SignInResponse> {

    final MainPresenter homePresenter;

    SignInSubscriber(MainPresenter homePresenter, BasePresenter presenter) {
        super(presenter);
        this.homePresenter = homePresenter;
    }

    @Override
    protected void onSuccess(SignInResponse response) {
        // signed is set even when the view has already detached.
        homePresenter.signed = true;
        if (homePresenter.isViewAttached()) {
            homePresenter.getView().showSignIn(response);
        }
    }
}
