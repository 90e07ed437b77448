/*
 * Holds the shared ranking fields: the user's own RankUser entry, the ranked list and an update
 * time as a long. RankGlobalResponse adds fields on top of these, and RankFriendResponse, which
 * adds none, uses them as they are.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.RankUser;

import java.util.List;

/**
 * 用于排行榜的通用元素
 */
public class RankResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 我在当前榜单的排名
     */
    private RankUser myRanking;
    /**
     * 排名
     */
    private List<RankUser> rankings;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * Subclasses may override these accessors.
     */
    public RankUser getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(RankUser myRanking) {
        this.myRanking = myRanking;
    }

    public List<RankUser> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankUser> rankings) {
        this.rankings = rankings;
    }

    /**
     * updateTime is a primitive long, so an unset value reads 0 rather than null.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
