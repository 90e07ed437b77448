package cn.galvalin.fgame.model.entity;

/**
 * 名人堂月度成绩
 */
public class MonthRecord implements IEntity {

    /**
     * 月份
     */
    public String month;
    /**
     * 月度奖杯数
     */
    public long monthCup;
    /**
     * 排名
     */
    public long rank;
}
