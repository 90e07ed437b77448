/*
 * Ends a delayed refresh. The emitted string is ignored, and an attached view is told
 * onRefreshDone.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class FriendsRefreshCallback extends SimpleSubscriber {
    final FriendsPresenter presenter;
    FriendsRefreshCallback(FriendsPresenter p) {
        presenter = p;
    }

    @Override
    public void onNext(Object o) {
        refreshView((String) o);
    }

    public void refreshView(String s) {
        if (presenter.view != null) {
            presenter.view.onRefreshDone();
        }
    }
}
