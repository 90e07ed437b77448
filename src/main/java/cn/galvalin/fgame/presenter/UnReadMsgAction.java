/*
 * Stores an unread-message reply in the shared UnreadCounter when it is non-null and has an OK
 * status; other replies are ignored.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.util.UnreadCounter;

import rx.functions.Action1;

class UnReadMsgAction implements Action1 {


    final MainPresenter homePresenter;


    UnReadMsgAction(MainPresenter homePresenter) {


        this.homePresenter = homePresenter;

    }

    @Override
    public void call(Object unReadMsgResponse) {

        // Every emitted item must be an UnReadMsgResponse, since it is cast before the check.
        saveUnReadMsg((UnReadMsgResponse) unReadMsgResponse);
    }
    public void saveUnReadMsg(UnReadMsgResponse unReadMsgResponse) {

        if (unReadMsgResponse != null && unReadMsgResponse.isStatusOK())
            UnreadCounter.getInstance().update(unReadMsgResponse);
    }

}
