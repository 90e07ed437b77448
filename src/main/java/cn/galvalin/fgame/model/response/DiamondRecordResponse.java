/*
 * Holds the diamond activity records as a DiamondRecord array, stored and returned by reference
 * and null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.DiamondRecord;

/**
 * 钻石活动记录
 */
public class DiamondRecordResponse extends HttpResponse {
    private DiamondRecord[] records;

    public DiamondRecord[] getRecords() {
        return records;
    }

    public void setRecords(DiamondRecord[] records) {
        this.records = records;
    }
}
