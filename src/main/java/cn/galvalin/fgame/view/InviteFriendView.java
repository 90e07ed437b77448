/*
 * Base view to which InviteFriendObserver hands each successful invite-friend response.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.InviteFriendResponse;

public interface InviteFriendView extends BaseView {

    void showInviteFriends(InviteFriendResponse response);
}
