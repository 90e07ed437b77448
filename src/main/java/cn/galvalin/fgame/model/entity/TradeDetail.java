/*
 * Summarizes one bet: its amounts, up or down choice, status, id and agreement text, plus a list
 * of key dates and the linked IndexProduct.
 */
package cn.galvalin.fgame.model.entity;

import java.util.List;

/**
 * 用户游戏摘要接口
 */
public class TradeDetail implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 投注金额
     */
    public float billMoney;
    /**
     * 获得金额
     */
    public float earnMoney;
    /**
     * 上涨或下跌
     */
    public int billUpDown;
    /**
     * 订单状态
     */
    public int billStatus;
    /**
     * 订单号
     */
    public String billId;
    /**
     * 协议
     */
    public String billAgreement;
    /**
     * 游戏摘要关键日期
     */
    public List<BillKeyDate> billKeyDates;
    /**
     * 该订单指向的期指产品
     */
    public IndexProduct product;
}
