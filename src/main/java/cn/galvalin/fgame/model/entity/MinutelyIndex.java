/*
 * Holds one point of an index series: a time string and a float index value.
 */
package cn.galvalin.fgame.model.entity;

public class MinutelyIndex implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     *时间
     */
    public String time;
    /**
     * 指数点数
     */
    public float index;
}
