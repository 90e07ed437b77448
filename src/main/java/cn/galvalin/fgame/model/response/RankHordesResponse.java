package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.Group;
import cn.galvalin.fgame.model.entity.RankUser;

import java.util.List;

/**
 * 部落排行
 */
public class RankHordesResponse extends RankResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 我的部落数据
     */
    private Group myGroup;
    /**
     * 我在本部落中的数据
     */
    private RankUser myRanking;
    /**
     * 部落排名
     */
    private List<RankUser> rankings;
    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * The player's own group; null if the response omits it.
     */
    public Group getMyGroup() {
        return myGroup;
    }

    public void setMyGroup(Group myGroup) {
        this.myGroup = myGroup;
    }

    /**
     * These overrides use this class's own fields, which shadow the private ones in RankResponse,
     * so the base class copies are never set through them.
     */
    @Override
    public RankUser getMyRanking() {
        return myRanking;
    }

    @Override
    public void setMyRanking(RankUser myRanking) {
        this.myRanking = myRanking;
    }

    @Override
    public List<RankUser> getRankings() {
        return rankings;
    }

    @Override
    public void setRankings(List<RankUser> rankings) {
        this.rankings = rankings;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
