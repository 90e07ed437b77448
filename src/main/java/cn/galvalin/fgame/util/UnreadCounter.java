package cn.galvalin.fgame.util;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.response.UnReadMsgResponse;

public class UnreadCounter {
    private static UnreadCounter instance;

    private int systemMsgCount;
    private int newInviteCount;

    public int getSystemMsgCount() {
        return systemMsgCount;
    }

    public int getNewInviteCount() {
        return newInviteCount;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    private int newFansCount;

    private UnreadCounter() {
    }

    public void refresh() {
        this.systemMsgCount = AppPrefs.getPrefs().getUnReadMsgSystemCount();
        this.newFansCount = AppPrefs.getPrefs().getUnReadMsgNewFriendCount();
        this.newInviteCount = AppPrefs.getPrefs().getUnReadMsgNewInviteCount();
    }

    public static UnreadCounter getInstance() {
        if (instance == null) {
            synchronized (UnreadCounter.class) {
                if (instance == null) {
                    instance = new UnreadCounter();
                }
            }
        }
        return instance;
    }

    public void setNewInviteCount(int count) {
        if (newInviteCount != count) {
            this.newInviteCount = count;
            AppPrefs.getPrefs().setUnReadMsgNewInviteCount(count);

            BroadcastHelper.sendLocalBroadcast("cn.galvalin.fgame.action.unread_message_changed");
        }
    }

    public void setSystemMsgCount(int count) {
        if (systemMsgCount != count) {
            systemMsgCount = count;
            AppPrefs.getPrefs().setUnReadMsgSystemCount(count);

            BroadcastHelper.sendLocalBroadcast("cn.galvalin.fgame.action.unread_message_changed");
        }
    }

    public void setNewFansCount(int count) {
        if (newFansCount != count) {
            newFansCount = count;
            AppPrefs.getPrefs().setUnReadMsgNewFriendCount(count);

            BroadcastHelper.sendLocalBroadcast("cn.galvalin.fgame.action.unread_message_changed");
        }
    }

    public void update(UnReadMsgResponse response) {
        boolean shoudSendLocalBroadcast = false;
        if (newFansCount != response.getNewFansNum()) {
            newFansCount = response.getNewFansNum();
            AppPrefs.getPrefs().setUnReadMsgNewFriendCount(newFansCount);

            shoudSendLocalBroadcast = true;
        }
        if (newInviteCount != response.getNewInviteNum()) {
            newInviteCount = response.getNewInviteNum();
            AppPrefs.getPrefs().setUnReadMsgNewInviteCount(newInviteCount);

            shoudSendLocalBroadcast = true;
        }
        if (systemMsgCount != response.getNewSystemMsg()) {
            systemMsgCount = response.getNewSystemMsg();
            AppPrefs.getPrefs().setUnReadMsgSystemCount(systemMsgCount);

            shoudSendLocalBroadcast = true;
        }

        if (shoudSendLocalBroadcast) {
            BroadcastHelper.sendLocalBroadcast("cn.galvalin.fgame.action.unread_message_changed");
        }
    }
}
