/*
 * Carries an advertisement's id, image URL and click URL as public serializable string fields.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 接口返回的图片广告信息
 */
public class ImageAD implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 广告id
     */
    public String ADID;
    /**
     * 广告图片url
     */
    public String ADImageUrl;
    /**
     * 广告点击后url
     */
    public String ADClickUrl;
}
