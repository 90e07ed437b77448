package cn.galvalin.fgame.model.entity;

/**
 * Not registered in ApiClient2. Parsed directly as GameRecord, it skips onDeserialize and
 * smallHead stays unset.
 */
public class GameRecord extends GameUser {
    private static final long serialVersionUID = 2144345787635302718L;

    public long id;
    public long earnDiamond;
    public long earnCup;
    public int billCount;
    public long openPrize;

    /**
     * closed option from discount
     */
    public String closeOption;

    /**
     * game full title, e.g. 最后半分钟，不是所有的项目都有
     */
    public String gameFullTitle;
    /**
     * 1 indicates dakuai.
     * 是否是大块收盘-期货游戏使用
     */
    public int guessingTypeId;

}
