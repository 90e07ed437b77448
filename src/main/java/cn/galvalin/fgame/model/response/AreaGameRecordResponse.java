/*
 * Holds the user's range-guess order history as a GameUser array, stored and returned by reference
 * with no copying.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameUser;

/**
 * 区间竞猜投注历史
 */
public class AreaGameRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 7682324614263788457L;
    private GameUser[] myOrders;

    public GameUser[] getMyOrders() {
        return myOrders;
    }

    public void setMyOrders(GameUser[] myOrders) {
        this.myOrders = myOrders;
    }
}
