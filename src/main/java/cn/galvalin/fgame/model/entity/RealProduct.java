/*
 * Describes a game product through its id, name, serial, status code and date strings. It also
 * nests constant holders for product ids and statuses.
 */
package cn.galvalin.fgame.model.entity;

public class RealProduct implements IEntity {
    private static final long serialVersionUID = 1L;

    public static class ID {
        /**
         * 叮咚金融系列1号
         */
        public static final int DINGDONG = 1;
    }

    public static class Status {
        public static final int NORMAL = 1;
        public static final int FINISH = 0;
    }

    /**
     * 大赛编号
     */
    public long productId;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * 产品编号
     */
    public String productSerial;
    /**
     * 开启规则-0-游戏结束 1-正常
     */
    public int productStatus;
    /**
     * 游戏开始时间
     */
    public String startDate;
    /**
     * 游戏结束时间
     */
    public String endDate;

    /**
     * Returns true only when productStatus equals Status.FINISH (0). Any other value counts as not
     * finished, so a status of 2 gives false.
     */
    public boolean isFinish() {
        return productStatus == Status.FINISH;
    }
}
