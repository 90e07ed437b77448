/*
 * Adds a GameRecord array, records, to HttpResponse, returned as the same array the setter
 * received.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameRecord;

public class GameRecordResponse extends HttpResponse {
    private GameRecord[] records;

    public GameRecord[] getRecords() {
        return records;
    }

    public void setRecords(GameRecord[] records) {
        this.records = records;
    }
}
