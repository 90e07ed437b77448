/*
 * Passes a successful invite-friend response to the presenter's view; the base subscriber is also
 * built with a presenter, which is the second constructor argument.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.model.subscriber.PresenterResponseSubscriber;

class InviteFriendObserver extends PresenterResponseSubscriber<InviteFriendResponse> {

    final InviteFriendPresenter presenter;

    InviteFriendObserver(InviteFriendPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(InviteFriendResponse inviteFriendResponse) {
        presenter.getView().showInviteFriends(inviteFriendResponse);
    }
}
