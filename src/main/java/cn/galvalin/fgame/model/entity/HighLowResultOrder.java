/*
 * Holds the result of a settled high-low order, a numer and a billDiamondNum. Both are ints held
 * as public fields with matching getters and setters.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 结算二元期权订单
 */
public class HighLowResultOrder implements IEntity {

    private static final long serialVersionUID = 1L;
    public int numer;
    public int billDiamondNum;

    public int getNumer() {
        return numer;
    }

    public void setNumer(int numer) {
        this.numer = numer;
    }

    public int getBillDiamondNum() {
        return billDiamondNum;
    }

    public void setBillDiamondNum(int billDiamondNum) {
        this.billDiamondNum = billDiamondNum;
    }
}
