/*
 * Game subtype for range guesses. It adds the settlement half-day, the ranges on offer and the
 * previous close, and the nested Order holds one bet on a range.
 */
package cn.galvalin.fgame.model.entity;

import java.util.List;

/**
 * 区间竞猜
 */
public class AreaGame extends Game {
    private static final long serialVersionUID = 1L;

    /**
     * 结算时段：1为上午，2为下午
     */
    public int subType;
    /**
     * 可选的区间
     */
    public List<AreaOption> areaOptions;
    /**
     * 昨日收盘（×10000）
     */
    public long lastClose;

    /**
     * One bet to submit: the guess id, the chosen range id and the stake in diamonds.
     */
    public static class Order implements IEntity {
        private static final long serialVersionUID = 1L;

        /**
         * 竞猜id
         */
        public long id;
        /**
         * 选择的区间id
         */
        public long optionId;
        /**
         * 押注的钻石数
         */
        public long billDiamondNum;
    }
}
