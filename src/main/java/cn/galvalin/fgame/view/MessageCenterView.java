package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.MessageCenterResponse;

public interface MessageCenterView<T extends MessageCenterResponse> extends PagedResponseView<T> {
    /**
     * Adds a refreshing switch on top of the paged response view.
     */
    void showRefreshing(boolean enabled);
}
