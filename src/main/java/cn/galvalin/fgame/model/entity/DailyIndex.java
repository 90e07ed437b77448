/*
 * Serializable pair of a float index value and its time as text.
 */
package cn.galvalin.fgame.model.entity;

public class DailyIndex implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 日日涨跌率
     */
    public float index;

    /**
     * 时间
     */
    public String time;

}
