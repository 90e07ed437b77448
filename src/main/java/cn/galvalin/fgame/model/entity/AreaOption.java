/*
 * One percentage-change range of a range guess. -100 and 100 act as open bounds, so -100 to 2
 * covers any fall up to a 2 percent rise.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 区间竞猜的一个区间（涨跌幅，百分比）
 */
public class AreaOption implements IEntity {
    private static final long serialVersionUID = 1L;

    public long optionId;
    /**
     * 下限，-100为不设下限
     */
    public float min;
    /**
     * 上限，100为不设上限
     */
    public float max;
    /**
     * 押注的钻石数
     */
    public long billDiamondNum;
}
