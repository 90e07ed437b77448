/*
 * Ends the launch countdown: completion and error both call the view's onCountdownFinish when a
 * view is attached, so a failure in the shortcut or delay step still releases the screen. Emitted
 * items are ignored.
 */
package cn.galvalin.fgame.presenter;

import rx.Subscriber;

class AutoLoginSubscriber extends Subscriber {
    final AutoLoginPresenter presenter;

    AutoLoginSubscriber(AutoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleLoginStep((String) o);
    }

    @Override
    public void onCompleted() {
        if (presenter.isViewAttached()) {
            presenter.getView().onCountdownFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCountdownFinish();
        }
    }

    public void handleLoginStep(String result) {
        
    }
}
