package cn.galvalin.fgame.model.entity;

/**
 * 二元期权下单结果
 */
public class OrderResult implements IEntity {
    /**
     * A default-constructed instance has status 0, which reads as not won rather than not drawn.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否开出大奖
     */
    public long openPrize;
    /**
     * 订单是否中奖 -1 未开奖 0：未中奖 1：中奖
     */
    public int status;
    /**
     * 竞猜指数点数
     */
    public float billIndex;
    /**
     * 竞猜区间编号
     */
    public int numer;
    /**
     * 竞猜区间名称
     */
    public String indexName;
    /**
     * 猜中或猜错时显示的对话框的标题
     */
    public String title;
    /**
     * 猜中时获得的钻石数量，猜错时为负数
     */
    public long billDiamondNum;

}
