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
    private transient RankUser myRanking;
    /**
     * 部落排名
     */
    private transient List<RankUser> rankings;
    /**
     * 更新时间
     */
    private transient long updateTime;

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
     * These overrides read and write the fields held in RankResponse.
     */
    @Override
    public RankUser getMyRanking() {
        return super.getMyRanking();
    }

    @Override
    public void setMyRanking(RankUser myRanking) {
        super.setMyRanking(myRanking);
    }

    @Override
    public List<RankUser> getRankings() {
        return super.getRankings();
    }

    @Override
    public void setRankings(List<RankUser> rankings) {
        super.setRankings(rankings);
    }

    @Override
    public long getUpdateTime() {
        return super.getUpdateTime();
    }

    @Override
    public void setUpdateTime(long updateTime) {
        super.setUpdateTime(updateTime);
    }
}
