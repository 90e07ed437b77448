package cn.galvalin.fgame.model.entity;

/**
 * 游戏记录 和游戏摘要
 *
 */
public class RealRecord implements IEntity {
    /**
     * A default-constructed record has billStatus 0 and closeUpDown 0, which read as pending and
     * system error.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 记录号
     */
    public String billId;
    /**
     * 单位是元 承诺金额，投注时间
     */
    public double billMoney;
    /**
     * 获得金额，开奖后的返回信息，
     */
    public double earnMoney;
    /**
     * 订单状态  0    待开奖 1    中奖 2    未中奖
     */
    public int billStatus;
    /**
     * 订单指令，  1 -  看涨  2-  看跌
     */
    public int billUpDown;
    /**
     * 可以用来判断是否出错，1 - 代表看涨，2 - 代表看跌，0 - 代表系统出错
     */
    public int closeUpDown;
    /**
     * 期指产品
     */
    public RealProduct product;
    /**
     * 该用户有未读消息吗?
     */
    public boolean hasNews;
}
