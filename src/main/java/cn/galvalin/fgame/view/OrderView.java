/*
 * Progress-toggling view that receives an order response and, through a separate call, an
 * order-cancel response.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.OrderResponse;

public interface OrderView extends ProgressToggleView {

    void showOrder(OrderResponse response);

    void showOrderCancel(OrderResponse response);
}
