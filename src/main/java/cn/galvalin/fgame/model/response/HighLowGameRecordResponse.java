/*
 * Adds a GameUser array, currentUserOrders, to HttpResponse for the up/down bet history; the array
 * is stored and returned as given.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameUser;

/***
 * 涨跌竞猜投注记录
 */
public class HighLowGameRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 6350367154360767410L;
    private GameUser[] currentUserOrders;

    public GameUser[] getCurrentUserOrders() {
        return currentUserOrders;
    }

    public void setCurrentUserOrders(GameUser[] currentUserOrders) {
        this.currentUserOrders = currentUserOrders;
    }
}
