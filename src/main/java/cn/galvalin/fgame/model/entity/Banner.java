/*
 * Ad shown above a leaderboard: an image, the address it opens, a type code choosing web page,
 * guess or function button, and the id of a linked guess.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 排行榜顶部的广告
 */
public class Banner implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 点击打开的地址
     */
    public String targetUrl;
    /**
     * 类型：0为网页，1~4为竞猜，100、101等为功能按钮
     */
    public int guessingTypeId;
    /**
     * 竞猜id
     */
    public long entityId;
}
