/*
 * Carries a list of CashRecord entries for the withdrawal history; records is null until set, and
 * the list is stored and returned by reference.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.CashRecord;

import java.util.List;

/**
 * 提现记录
 */
public class CashRecordResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    /**
     * 提现记录
     */
    private List<CashRecord> records;

    public List<CashRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CashRecord> records) {
        this.records = records;
    }
}
