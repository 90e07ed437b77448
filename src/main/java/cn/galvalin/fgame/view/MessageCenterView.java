package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.MessageCenterResponse;

public interface MessageCenterView<T extends MessageCenterResponse> extends PagedResponseView<T> {
    /**
     * Adds whether any messages exist on top of the paged response view.
     */
    void setHasMessages(boolean hasMessages);
}
