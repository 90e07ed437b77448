/*
 * An API response that adds the invite page address to the common status code and message.
 */
package cn.galvalin.fgame.model.response;

/**
 * 邀请好友
 */
public class InviteFriendResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 邀请页面地址
     */
    private String inviteUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }
}
