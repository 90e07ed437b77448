/*
 * Extends Game with an order's area choice, the index change rate and a long time value. All three
 * are public fields with getters and setters.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 分区指数推送的下单信息列表数据
 */
public class MyAreaOrder extends Game {
    private static final long serialVersionUID = 1L;

    public AreaOption orderArea;
    public float indexChangeRate;
    /**
     * No unit is fixed for time here; it is stored and returned unchanged.
     */
    public long time;

    public float getIndexChangeRate() {
        return indexChangeRate;
    }

    public void setIndexChangeRate(float indexChangeRate) {
        this.indexChangeRate = indexChangeRate;
    }

    public AreaOption getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(AreaOption orderArea) {
        this.orderArea = orderArea;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
