/*
 * Holds the index game detail view: the IndexGame, the user's earlier bet and the result formula,
 * each behind a getter and setter.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.IndexGame;

/**
 * 大盘指数游戏详情
 */
public class IndexGameDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 比赛详情
     */
    private IndexGame indexDetail;
    /**
     * 我此前投注
     */
    private float myBet;
    /**
     * 结果公式
     */
    private GameResult result;

    public IndexGame getIndexDetail() {
        return indexDetail;
    }

    public void setIndexDetail(IndexGame indexDetail) {
        this.indexDetail = indexDetail;
    }

    /**
     * myBet is a primitive float, so when no bet was set it reads 0 rather than null and cannot be
     * told apart from a bet of zero.
     */
    public float getMyBet() {
        return myBet;
    }

    public void setMyBet(float myBet) {
        this.myBet = myBet;
    }

    public GameResult getResult() {
        return result;
    }

    public void setResult(GameResult result) {
        this.result = result;
    }

}
