package cn.galvalin.fgame.model.entity;

public class DiamondRecord implements IEntity {
    /**
     * earnCup is still filled whenever the JSON carries it, alongside earnDiamond.
     */
    private static final long serialVersionUID = 1316022377105911090L;

    /**
     * indicates the current step whether earn a diamond
     */
    public String title;
    /**
     * earned diamond
     */
    public long earnDiamond;
    /**
     * timestamp
     */
    public long time;

    /**
     * old version
     */
    @Deprecated
    public long earnCup;

}
