/*
 * Share content passed from a web page: title, text, link and image address.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 网页通过setShareInfo传来的分享内容
 */
public class ShareBundle implements IEntity {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;
    public String url;
    public String image_url;
}
