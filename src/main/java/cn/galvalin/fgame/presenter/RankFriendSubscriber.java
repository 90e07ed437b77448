/*
 * Shows the friends ranking through showRankRefresh when a view is attached. Error handling comes
 * from HttpResponseSubscriber, with the presenter passed in as its SingleRequestPresenter
 * controller. Unlike the global subscriber, it sets no loaded flags.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RankFriendResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;
import cn.galvalin.fgame.view.RankView;

class RankFriendSubscriber extends HttpResponseSubscriber {
    final RankBannerPresenter presenter;

    RankFriendSubscriber(RankBannerPresenter presenter,
                         SingleRequestPresenter controller) {
        super(controller);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        handleRankFriend((RankFriendResponse) response);
    }

    public void handleRankFriend(RankFriendResponse response) {
        if (presenter.isViewAttached()) {
            ((RankView) presenter.getView()).showRankRefresh(response);
        }
    }
}
