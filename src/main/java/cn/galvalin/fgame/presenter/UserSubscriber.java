package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;

/**
 * Reports the outcome of addFriend: an OK response goes to showAddFriendSuccess, any other response
 * goes to showAddFriendError.
 */
class UserSubscriber extends HttpResponseSubscriber<HttpResponse> {
    UserSubscriber(UserPresenter presenter, SingleRequestPresenter controller) {
        super(controller);
        this.presenter = presenter;
    }

    final UserPresenter presenter;

    @Override
    public void onSuccess(HttpResponse response) {
        // Results that arrive after the view is detached are dropped.
        if (presenter.isViewAttached()) {
            if (HttpResponse.isResponseOk(response)) {
                presenter.getView().showAddFriendSuccess(response);
            } else {
                presenter.getView().showAddFriendError(response);
            }
        }
    }

}
