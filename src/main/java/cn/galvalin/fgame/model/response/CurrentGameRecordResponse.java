/*
 * Adds a GameUser array, currentUserOrders, to HttpResponse; the same field name and type appear
 * in HighLowGameRecordResponse, and the array is stored as passed.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameUser;

/**
 * 用户在业务截止前的竞猜历史
 */
public class CurrentGameRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private GameUser[] currentUserOrders;

    public GameUser[] getCurrentUserOrders() {
        return currentUserOrders;
    }

    public void setCurrentUserOrders(GameUser[] currentUserOrders) {
        this.currentUserOrders = currentUserOrders;
    }
}
