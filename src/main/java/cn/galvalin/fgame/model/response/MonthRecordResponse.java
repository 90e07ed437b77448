/*
 * Adds a MonthRecord array, history, to HttpResponse; it is stored and returned as the same array
 * and is null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.MonthRecord;

/**
 * 查询钻石或现金绑定历史
 */
public class MonthRecordResponse extends HttpResponse {

    private MonthRecord[] history;

    public MonthRecord[] getHistory() {
        return history;
    }

    public void setHistory(MonthRecord[] history) {
        this.history = history;
    }
}
