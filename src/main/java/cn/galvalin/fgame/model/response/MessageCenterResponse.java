/*
 * Adds a CenterMessage array, pushMsgs, to HttpResponse for the message center list; the array is
 * stored and handed back as given.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.CenterMessage;

/**
 * 消息中心
 */
public class MessageCenterResponse extends HttpResponse {
    private static final long serialVersionUID = -4685351820313873521L;

    private CenterMessage[] pushMsgs;

    public CenterMessage[] getPushMsgs() {
        return pushMsgs;
    }

    public void setPushMsgs(CenterMessage[] pushMsgs) {
        this.pushMsgs = pushMsgs;
    }
}
