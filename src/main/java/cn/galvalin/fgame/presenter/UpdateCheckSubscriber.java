/*
 * Handles MainPresenter's version check. If the presenter holds a view it shows the update
 * response; otherwise it goes straight to daily sign-in. A failed check also falls through to
 * sign-in.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UpdateResponse;

import rx.Subscriber;

class UpdateCheckSubscriber extends Subscriber {
    final MainPresenter presenter;

    UpdateCheckSubscriber(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleUpdate((UpdateResponse) object);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.signIn();
    }

    public void handleUpdate(UpdateResponse response) {
        if (presenter.view != null) {
            // Set before showing, so a later onStart skips the update check.
            presenter.channelLoading = true;
            presenter.view.showUpdate(response);
        } else {
            presenter.signIn();
        }
    }
}
