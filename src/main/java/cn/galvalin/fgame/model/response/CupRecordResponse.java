/*
 * Adds a CupRecord array, records, to HttpResponse; the getter returns the stored array itself,
 * which is null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.CupRecord;

public class CupRecordResponse extends HttpResponse {
    private CupRecord[] records;

    public CupRecord[] getRecords() {
        return records;
    }

    public void setRecords(CupRecord[] records) {
        this.records = records;
    }
}
