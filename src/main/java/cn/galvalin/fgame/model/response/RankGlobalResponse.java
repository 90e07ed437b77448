/*
 * Extends RankResponse with lastWeekTops, a list of RankUser entries kept next to the inherited
 * myRanking and rankings fields.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.RankUser;

import java.util.List;

/**
 * 总排行
 */
public class RankGlobalResponse extends RankResponse {

    private List<RankUser> lastWeekTops;

    public List<RankUser> getLastWeekTops() {
        return lastWeekTops;
    }

    public void setLastWeekTops(List<RankUser> lastWeekTops) {
        this.lastWeekTops = lastWeekTops;
    }
}
