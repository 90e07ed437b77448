package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.FriendsResponse;

/**
 * The view of a list of friends.
 */
public interface FriendsView extends LoadablePageView {

    void showFriends(FriendsResponse response, int page);

    /**
     * Called when the friend request of the row at this position was accepted, so that row shows it.
     */
    void onUserFriendUpdated(int position);
}
