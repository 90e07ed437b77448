package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;

/**
 * Reports the outcome of deleteFriend: an OK response goes to showDeleteFriendSuccess, any other response
 * goes to showDeleteFriendError.
 */
class AccountDetailSubscriber extends HttpResponseSubscriber<HttpResponse> {
    AccountDetailSubscriber(UserPresenter presenter, SingleRequestPresenter controller) {
        super(controller);
        this.presenter = presenter;
    }

    final UserPresenter presenter;

    @Override
    public void onSuccess(HttpResponse response) {
        // Nothing is shown once the view has been detached.
        if (presenter.isViewAttached()) {
            if (HttpResponse.isResponseOk(response)) {
                presenter.getView().showDeleteFriendSuccess(response);
            } else {
                presenter.getView().showDeleteFriendError(response);
            }
        }
    }

}
