package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.model.response.UnReadMsgResponse;

/**
 * A view of unread message center, which is actually a view of a list of
 * friends in pages.
 */
public interface InviteListView extends LoadablePageView {

    /**
     * Friends arrive paged with a page number, while invites and unread messages arrive unpaged
     * through their own calls.
     */
    void showFriends(FriendsResponse response, int page);

    void showInviteFriends(InviteFriendResponse response);

    void showUnreadMessages(UnReadMsgResponse response);

    /**
     * Tells whether the list has any friends.
     */
    void setHasFriends(boolean hasFriends);

    void onRefreshDone();
}
