/*
 * Game subclass with diamond, bill and user counters for two sides, named seeUp and seeDown.
 * Nested LastGame carries the side diamond and bill counts with a status and a GameResult. Nested
 * Order is one order with a side id, a numer value and a diamond amount. All are plain beans with
 * accessors.
 */
package cn.galvalin.fgame.model.entity;

public class HighLowGame extends Game {
    private static final long serialVersionUID = 1L;

    /**
     * Each side's counters are separate fields; the setters change them one at a time and keep no
     * combined total.
     */
    public long seeUpDiamond, seeDownDiamond;
    public long seeDownBillNum, seeUpBillNum;
    public long seeDownUserNum, seeUpUserNum;

    public long getSeeUpDiamond() {
        return seeUpDiamond;
    }

    public void setSeeUpDiamond(long seeUpDiamond) {
        this.seeUpDiamond = seeUpDiamond;
    }

    public long getSeeDownDiamond() {
        return seeDownDiamond;
    }

    public void setSeeDownDiamond(long seeDownDiamond) {
        this.seeDownDiamond = seeDownDiamond;
    }

    public long getSeeDownBillNum() {
        return seeDownBillNum;
    }

    public void setSeeDownBillNum(long seeDownBillNum) {
        this.seeDownBillNum = seeDownBillNum;
    }

    public long getSeeDownUserNum() {
        return seeDownUserNum;
    }

    public void setSeeDownUserNum(long seeDownUserNum) {
        this.seeDownUserNum = seeDownUserNum;
    }

    public long getSeeUpBillNum() {
        return seeUpBillNum;
    }

    public void setSeeUpBillNum(long seeUpBillNum) {
        this.seeUpBillNum = seeUpBillNum;
    }

    public long getSeeUpUserNum() {
        return seeUpUserNum;
    }

    public void setSeeUpUserNum(long seeUpUserNum) {
        this.seeUpUserNum = seeUpUserNum;
    }

    /**
     * 最后定下单记录
     */
    public static class LastGame implements IEntity {
        private static final long serialVersionUID = 1L;

        /**
         * Repeats the side diamond and bill counts, but has no user counts.
         */
        public long seeUpDiamond, seeDownDiamond;
        public long seeDownBillNum;
        public long seeUpBillNum;
        /**
         * Plain int code; its values are not listed in this class.
         */
        public int status;
        /**
         * Nested entity, left null when the JSON has no result.
         */
        public GameResult result;

        public long getSeeUpDiamond() {
            return seeUpDiamond;
        }

        public void setSeeUpDiamond(long seeUpDiamond) {
            this.seeUpDiamond = seeUpDiamond;
        }

        public long getSeeDownDiamond() {
            return seeDownDiamond;
        }

        public void setSeeDownDiamond(long seeDownDiamond) {
            this.seeDownDiamond = seeDownDiamond;
        }

        public GameResult getResult() {
            return result;
        }

        public void setResult(GameResult result) {
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getSeeDownBillNum() {
            return seeDownBillNum;
        }

        public void setSeeDownBillNum(long seeDownBillNum) {
            this.seeDownBillNum = seeDownBillNum;
        }

        public long getSeeUpBillNum() {
            return seeUpBillNum;
        }

        public void setSeeUpBillNum(long seeUpBillNum) {
            this.seeUpBillNum = seeUpBillNum;
        }

    }

    /**
     * 下单记录
     */
    public static class Order implements IEntity {
        private static final long serialVersionUID = 1L;

        /**
         * upDownId picks the side by id. numer is an int here, unlike GameUser's float numer.
         */
        public long upDownId;
        public int numer;
        public long billDiamondNum;

        public long getBillDiamondNum() {
            return billDiamondNum;
        }

        public void setBillDiamondNum(long billDiamondNum) {
            this.billDiamondNum = billDiamondNum;
        }

        public int getNumer() {
            return this.numer;
        }

        public void setNumer(int numer) {
            this.numer = numer;
        }

        public long getUpDownId() {
            return upDownId;
        }

        public void setUpDownId(long upDownId) {
            this.upDownId = upDownId;
        }

    }

}
