/*
 * Data holder for one option of an activity guess: its id, name, the diamonds already bet on it
 * and a button image address.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 活动竞猜的一个选项
 */
public class ActOption implements IEntity {
    private static final long serialVersionUID = 1L;

    public long optionId;
    /**
     * 选项名称
     */
    public String optionName;
    /**
     * 该选项已押注的钻石数
     */
    public long billDiamondNum;
    /**
     * 选项按钮图片
     */
    public String buttonImage;
}
