/*
 * Serializable game bean that Gson fills from the API. It holds ids, timing values, status and
 * type codes, display texts and URLs, each with a plain getter and setter. ActGame and HighLowGame
 * extend it with their own fields. initTime is set locally when the object is built.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 游戏信息
 */

public class Game implements IEntity {
    private static final long serialVersionUID = 1L;

    public long id, openPrize;
    /**
     * These three are stored exactly as received; this class does no unit conversion or checks
     * between start and end.
     */
    public long startTime, endTime, validSeconds;

    /**
     * 0未开始 1进行中 2发布前 3已发布 4关盘中
     */
    public int status;
    /**
     * 指数游戏类型 1发布期 2关盘期
     */
    public int guessingTypeId;
    public String title;
    /**
     * 游戏类型 2猜点 4-做空 8猜小 16猜大
     */
    public int billStatus;
    public String bannerImage;
    public String helpUrl;
    public String code;
    /**
     * 游戏整体规则标题
     */
    public String gameFullTitle;

    /**
     * Diamond total stored as a long, with no accessor in this class.
     */
    public long totalDiamond;

    /**
     * Set from the device clock in milliseconds at construction. For a Gson-built Game, which uses
     * the implicit no-arg constructor, that is the moment of parsing. A JSON field named initTime
     * would overwrite it.
     */
    public long initTime = System.currentTimeMillis();

    /**
     * 得到ID
     */
    public long getId() {
        return id;
    }

    /**
     * 设置游戏ID
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 得到startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 设置startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 得到endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 设置endTime
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 得到validSeconds
     */
    public long getValidSeconds() {
        return validSeconds;
    }

    /**
     * 设置validSeconds
     */
    public void setValidSeconds(long validSeconds) {
        this.validSeconds = validSeconds;
    }

    /**
     * 得到游戏状态
     * 0未开始 1进行中 2发布前 3已发布 4关盘中
     */
    public int getStatus() {
        // Any int the server sends is kept as is, including values outside the documented 0 to 4.
        return status;
    }

    /**
     * 设置游戏状态
     * 0未开始 1进行中 2发布前 3已发布 4关盘中
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 得到指数游戏类型
     * 1发布期 2关盘期
     */
    public int getGuessingTypeId() {
        return guessingTypeId;
    }

    /**
     * 设置指数游戏类型
     * 1发布期 2关盘期
     */
    public void setGuessingTypeId(int guessingTypeId) {
        this.guessingTypeId = guessingTypeId;
    }

    /**
     * 得到游戏标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置游戏标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 2猜点 4-做空 8猜小 16猜大
     */
    public int getBillStatus() {
        // Returned unchanged; the listed codes 2, 4, 8 and 16 are distinct powers of two, and this
        // class does not decode them.
        return billStatus;
    }

    /**
     * 2猜点 4-做空 8猜小 16猜大
     */
    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * 得到游戏图片
     */
    public String getBannerImage() {
        return bannerImage;
    }

    /**
     * 设置游戏图片
     */
    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    /**
     * 在线竞猜-期货 开盘奖励
     */
    public long getOpenPrize() {
        return openPrize;
    }

    /**
     * No accompanying doc here; it stores the same openPrize field that getOpenPrize returns.
     */
    public void setOpenPrize(long openPrize) {
        this.openPrize = openPrize;
    }

    /**
     * 游戏帮助URL
     */
    public String getHelpUrl() {
        return helpUrl;
    }

    /**
     * 游戏帮助URL
     */
    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
