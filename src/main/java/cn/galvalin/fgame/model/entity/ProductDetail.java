/*
 * Extends RealProduct with the index product name, a validity length in seconds, up and down
 * payout coefficients, and several URLs.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 用户金融产品配置详情
 */
public class ProductDetail extends RealProduct {
    private static final long serialVersionUID = 1L;

    /**
     * 当前游戏指数产品名称
     */
    public String productIndexName;
    /**
     * 该产品当前的生效时长
     */
    public long validSeconds;
    /**
     * 用户看涨到手金额系数
     */
    public double seeUpMoneyPer;
    /**
     * 用户看跌到手金额系数
     */
    public double seeDownMoneyPer;
    /**
     * 安全申明Url
     */
    public String safeUrl;
    /**
     * 获取规则Url
     */
    public String earnRuleUrl;
    /**
     * 产品详情Url
     */
    public String productInfoUrl;
    /**
     * 看涨Url
     */
    public String seeUpUrl;
    /**
     * 看跌Url
     */
    public String seeDownUrl;

    /**
     * initTime is set in milliseconds when the object is constructed, while validSeconds is in
     * seconds, so comparing the two needs a factor of 1000.
     */
    public long initTime = System.currentTimeMillis();
}
