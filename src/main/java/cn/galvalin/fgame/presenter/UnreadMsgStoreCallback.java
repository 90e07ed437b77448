/*
 * Runs in loadUnreadCount's doOnNext on the io thread. Only OK responses update the shared
 * UnreadCounter, before the view sees the result.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.util.UnreadCounter;

import rx.functions.Action1;

class UnreadMsgStoreCallback implements Action1 {
    final FriendsPresenter presenter;
    UnreadMsgStoreCallback(FriendsPresenter p) {
        presenter = p;
    }

    @Override
    public void call(Object o) {
        saveUnreadCount((UnReadMsgResponse) o);
    }

    public void saveUnreadCount(UnReadMsgResponse response) {
        if (response != null && response.isStatusOK()) {
            UnreadCounter.getInstance().update(response);
        }
    }
}
