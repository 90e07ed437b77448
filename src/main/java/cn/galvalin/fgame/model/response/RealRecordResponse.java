/*
 * Holds a list of RealRecord entries, records, on top of HttpResponse; the list is stored and
 * returned by reference, not copied.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.RealRecord;

import java.util.List;

public class RealRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private List<RealRecord> records;

    public List<RealRecord> getRecords() {
        return records;
    }

    public void setRecords(List<RealRecord> records) {
        this.records = records;
    }
}
