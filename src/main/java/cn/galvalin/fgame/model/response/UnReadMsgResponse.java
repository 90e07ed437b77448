/*
 * Response body carrying counts of new fans, new friend invitations and new system messages. Each
 * count is an int field with a plain getter and setter, so an unset count reads as 0.
 */
package cn.galvalin.fgame.model.response;

public class UnReadMsgResponse extends HttpResponse {
    /**
     * Pins the serialization version of this class, so serialized forms stay compatible when
     * fields change.
     */
    private static final long serialVersionUID = 1108324101520847299L;

    private int newFansNum;//新增的粉丝数量
    private int newInviteNum;//新增的邀请好友数量
    private int newSystemMsg;

    public int getNewFansNum() {
        return newFansNum;
    }

    public void setNewFansNum(int newFansNum) {
        this.newFansNum = newFansNum;
    }

    public int getNewInviteNum() {
        return newInviteNum;
    }

    public void setNewInviteNum(int newInviteNum) {
        this.newInviteNum = newInviteNum;
    }

    public int getNewSystemMsg() {
        return newSystemMsg;
    }

    public void setNewSystemMsg(int newSystemMsg) {
        this.newSystemMsg = newSystemMsg;
    }
}
