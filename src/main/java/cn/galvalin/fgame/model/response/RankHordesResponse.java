package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.Group;

/**
 * 部落排行: RankResponse's myRanking is 我在本部落中的数据, its rankings 部落排名.
 */
public class RankHordesResponse extends RankResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 我的部落数据
     */
    private Group myGroup;

    /**
     * The player's own group; null if the response omits it.
     */
    public Group getMyGroup() {
        return myGroup;
    }

    public void setMyGroup(Group myGroup) {
        this.myGroup = myGroup;
    }
}
