/*
 * Describes the game product tied to an index: its product id, start and end date strings, and
 * index product name, all as public fields.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 二元期权游戏产品详情
 */
public class IndexProduct implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 次产品的产品编号
     */
    public long productId;
    /**
     * 次产品游戏开始时间。如果为空表示游戏还没有开始
     */
    public String startDate;
    /**
     * 次产品游戏结束时间。
     */
    public String endDate;
    /**
     * 指数产品的名称，
     */
    public String productIndexName;
}
