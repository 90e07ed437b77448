/*
 * Shows the invite-share response on FriendsPresenter's view. The presenter is also passed to
 * PresenterResponseSubscriber, whose logic governs when onSuccess is called.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.model.subscriber.PresenterResponseSubscriber;
import cn.galvalin.fgame.view.InviteListView;

class InviteFriendCallback extends PresenterResponseSubscriber<InviteFriendResponse> {
    final FriendsPresenter presenter;
    InviteFriendCallback(FriendsPresenter p, BasePresenter basePresenter) {
        super(basePresenter);
        presenter = p;
    }

    @Override
    protected void onSuccess(InviteFriendResponse response) {
        ((InviteListView) presenter.getView()).showInviteFriends(response);
    }
}
