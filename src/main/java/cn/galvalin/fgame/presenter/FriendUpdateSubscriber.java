/*
 * Handles the reply to a manage-friend request. On an OK status it tells the friends view which
 * list row changed, using the position captured when the request was made.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;
import cn.galvalin.fgame.view.FriendsView;

class FriendUpdateSubscriber extends HttpResponseSubscriber<HttpResponse> {

    final FriendsPresenter2 presenter;
    final int position;

    /**
     * The controller goes to the HttpResponseSubscriber base; FriendsPresenter2 passes itself both
     * as presenter and as controller.
     */
    FriendUpdateSubscriber(FriendsPresenter2 presenter, SingleRequestPresenter controller, int pos) {
        super(controller);
        this.presenter = presenter;
        position = pos;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (response != null && response.isStatusOK()) {
            ((FriendsView) presenter.getView()).onUserFriendUpdated(position);
        }
    }
}
