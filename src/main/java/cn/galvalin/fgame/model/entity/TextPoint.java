package cn.galvalin.fgame.model.entity;

/**
 * 文字标签
 */
public class TextPoint implements IEntity {

    /**
     * 说明
     */
    public String text;
    /**
     * x轴的位置
     */
    public float x;
    /**
     * y轴的位置
     */
    public float y;
}
