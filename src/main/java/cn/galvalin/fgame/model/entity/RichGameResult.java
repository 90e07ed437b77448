/*
 * Guess outcome that names a prize: a status where 0 means failure, a title, and the prize's name
 * and image.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 带奖品的竞猜结果
 */
public class RichGameResult implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 结果状态：0为失败，其它为成功
     */
    public int status;
    /**
     * 结果标题
     */
    public String prizeTitle;
    /**
     * 奖品名称
     */
    public String prizeName;
    /**
     * 奖品图片
     */
    public String prizeImage;
}
