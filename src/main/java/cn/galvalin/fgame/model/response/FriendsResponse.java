/*
 * Adds a FriendUser array, userList, to HttpResponse; the setter keeps the passed array itself, so
 * later edits to it show through getUserList.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.FriendUser;

/**
 * 好友
 */
public class FriendsResponse extends HttpResponse {
    private static final long serialVersionUID = 6608979656495452407L;

    /**
     * 好友列表
     */
    private FriendUser[] userList;

    public FriendUser[] getUserList() {
        return userList;
    }

    public void setUserList(FriendUser[] userList) {
        this.userList = userList;
    }
}
