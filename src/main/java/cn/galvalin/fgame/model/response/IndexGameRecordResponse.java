/*
 * Holds one index guess's history view: the index name, the user's bet and rank, the billed index
 * value and status, a business time string, and the user's orders. Primitive fields read as 0 when
 * unset.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameUser;

/**
 * 大盘指数竞猜投注历史
 */
public class IndexGameRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private String indexName;
    private float myBet;
    private int myRank;
    /**
     * billStatus is a plain int, and no constants for its values are declared in this class.
     */
    private float billIndex;
    private int billStatus;
    /**
     * businessTime stays a String here, so any date parsing is left to whoever reads it.
     */
    private String businessTime;

    private GameUser[] currentUserOrders;

    public float getBillIndex() {
        return billIndex;
    }

    public void setBillIndex(float billIndex) {
        this.billIndex = billIndex;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public float getMyBet() {
        return myBet;
    }

    public void setMyBet(float myBet) {
        this.myBet = myBet;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public GameUser[] getCurrentUserOrders() {
        return currentUserOrders;
    }

    public void setCurrentUserOrders(GameUser[] currentUserOrders) {
        this.currentUserOrders = currentUserOrders;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }
}
