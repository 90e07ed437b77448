/*
 * Holds the address of the diamond shop entry.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 钻石商城（兑吧）入口
 */
public class DiamondDuiBa implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 商城地址
     */
    public String url;
}
