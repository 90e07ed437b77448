/*
 * Outcome of a guess: a status where 0 means failure, a title, the diamonds won and a cup count
 * where 0 means none.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 竞猜结果
 */
public class GameResult implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 结果状态：0为失败，其它为成功
     */
    public int status;
    /**
     * 结果标题
     */
    public String prizeTitle;
    /**
     * 获得的钻石
     */
    public long diamond;
    /**
     * 获得的奖杯，0为没有
     */
    public long earnCup;
}
