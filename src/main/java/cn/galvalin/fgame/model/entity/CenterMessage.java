/*
 * One message-center entry with a title, text, an address to open and a publish time held in
 * pubshTime.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 消息中心的一条消息
 */
public class CenterMessage implements IEntity {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;
    /**
     * 点击打开的地址
     */
    public String url;
    /**
     * 发布时间
     */
    public long pubshTime;
}
