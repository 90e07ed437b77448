package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.FriendsResponse;

/**
 * The view of a list of friends.
 */
public interface FriendsView extends LoadablePageView {

    void showFriends(FriendsResponse response, int page);

    /**
     * Called with the page that failed, so only that page shows the error.
     */
    void showFriendsPageError(int page);
}
