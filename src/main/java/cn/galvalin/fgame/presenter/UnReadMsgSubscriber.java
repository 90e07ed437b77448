/*
 * Final subscriber of the unread-message stream. Each item must be an UnReadMsgResponse, because
 * onNext casts it before passing it to handleUnReadMsg.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class UnReadMsgSubscriber extends SimpleSubscriber {

    final MainPresenter homePresenter;

    UnReadMsgSubscriber(MainPresenter homePresenter) {

        this.homePresenter = homePresenter;
    }

    @Override
    public void onNext(Object unReadMsgResponse) {
        handleUnReadMsg((UnReadMsgResponse) unReadMsgResponse);
    }

    public void handleUnReadMsg(UnReadMsgResponse unReadMsgResponse) {

    }
}
