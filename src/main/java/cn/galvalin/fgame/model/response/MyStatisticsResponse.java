/*
 * Carries one statistics reply: an array of game records for the list rows and a GameUser whose
 * totals fill the list header. The getters hand back the stored field itself, so the array may be
 * null when the reply has no records.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameUser;

public class MyStatisticsResponse extends HttpResponse {

    private static final long serialVersionUID = 124859710034267959L;

    private GameRecord[] records;

    private GameUser userGameInfo;

    public GameRecord[] getRecords() {
        return records;
    }

    public GameUser getUserGameInfo() {
        return userGameInfo;
    }

    public void setRecords(GameRecord[] records) {
        this.records = records;
    }

    public void setUserGameInfo(GameUser userGameInfo) {
        this.userGameInfo = userGameInfo;
    }
}
