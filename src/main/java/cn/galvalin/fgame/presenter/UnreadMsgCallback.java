/*
 * Shows the unread-message summary on FriendsPresenter's view when one is set. Every emitted item
 * is cast to UnReadMsgResponse.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class UnreadMsgCallback extends SimpleSubscriber {
    final FriendsPresenter presenter;
    UnreadMsgCallback(FriendsPresenter p) {
        presenter = p;
    }

    @Override
    public void onNext(Object o) {
        onUnreadLoaded((UnReadMsgResponse) o);
    }

    public void onUnreadLoaded(UnReadMsgResponse response) {
        if (presenter.view != null) {
            presenter.view.showUnreadMessages(response);
        }
    }
}
