/*
 * Collects what the up/down guess detail view needs: the current HighLowGame, its result formula,
 * two lists of HighLowResultOrder and a summary of the previous game. Both lists share one element
 * type, so only the field name tells recent results apart from the user's earlier bets. Each
 * member is a plain field with a getter and setter, and each is null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.model.entity.HighLowResultOrder;

import java.util.List;

/**
 * 涨跌竞猜详情
 */
public class HighLowGameDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 结果公式
     */
    private GameResult result;

    /**
     * 比赛详情
     */
    private HighLowGame upDownDetail;

    /**
     * 最近投注结果
     */
    private List<HighLowResultOrder> lastUserBatViews;

    /**
     * 用户此前投注详情
     */
    private List<HighLowResultOrder> userBatViews;

    /**
     * 上一个比赛
     */
    private HighLowGame.LastGame lastGame;

    public GameResult getResult() {
        return result;
    }

    public void setResult(GameResult result) {
        this.result = result;
    }

    public HighLowGame getUpDownDetail() {
        return upDownDetail;
    }

    public void setUpDownDetail(HighLowGame upDownDetail) {
        this.upDownDetail = upDownDetail;
    }

    public List<HighLowResultOrder> getLastUserBatViews() {
        return lastUserBatViews;
    }

    public void setLastUserBatViews(List<HighLowResultOrder> lastUserBatViews) {
        this.lastUserBatViews = lastUserBatViews;
    }

    public List<HighLowResultOrder> getUserBatViews() {
        return userBatViews;
    }

    public void setUserBatViews(List<HighLowResultOrder> userBatViews) {
        this.userBatViews = userBatViews;
    }

    /**
     * lastGame uses the nested type HighLowGame.LastGame rather than a full HighLowGame, so it
     * holds only the fields that nested type declares.
     */
    public HighLowGame.LastGame getLastGame() {
        return lastGame;
    }

    public void setLastGame(HighLowGame.LastGame lastGame) {
        this.lastGame = lastGame;
    }
}
