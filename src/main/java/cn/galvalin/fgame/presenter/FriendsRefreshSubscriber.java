/*
 * Starts a new friends search load when the delayed trigger from scheduleRefresh fires. The
 * emitted string carries nothing and is ignored.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class FriendsRefreshSubscriber extends SimpleSubscriber {
    final FriendsPresenter3 presenter;

    FriendsRefreshSubscriber(FriendsPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        refreshFriends((String) o);
    }

    public void refreshFriends(String result) {
        presenter.load();
    }
}
