package cn.galvalin.fgame.model.entity;

/**
 * serialVersionUID has the same value as in DiamondRecord.
 */
public class CupRecord implements IEntity {
    private static final long serialVersionUID = 1316022377105911090L;

    /**
     * indicates the current step whether earn a cup
     */
    public String title;
    /**
     * earned cup
     */
    public long earnCup;
    /**
     * timestamp
     */
    public long time;

}
