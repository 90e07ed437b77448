/*
 * Upload settings fetched before an avatar upload: the upload token and the prefix for the
 * uploaded image's address.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 上传头像前取得的配置
 */
public class PreConfig implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 上传凭证
     */
    public String token;
    /**
     * 上传后图片地址的前缀
     */
    public String qiniuPre;
}
