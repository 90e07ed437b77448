/*
 * Holds two OrderResult views, one under indexDownOrderView and one under downUpDownOrderView.
 * Each is set and read on its own, so either may be null while the other holds a value.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.OrderResult;

/**
 * 获取用户订单详情
 */
public class OrderResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private OrderResult indexDownOrderView;
    private OrderResult downUpDownOrderView;

    public OrderResult getDownUpDownOrderView() {
        return downUpDownOrderView;
    }

    public void setDownUpDownOrderView(OrderResult downUpDownOrderView) {
        this.downUpDownOrderView = downUpDownOrderView;
    }

    public OrderResult getIndexDownOrderView() {
        return indexDownOrderView;
    }

    public void setIndexDownOrderView(OrderResult indexDownOrderView) {
        this.indexDownOrderView = indexDownOrderView;
    }
}
