/*
 * Bundles an AreaGame, its GameResult and an optional list of AreaOption entries for the
 * range-guess detail view, each reached through a plain getter and setter and null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.entity.GameResult;

import java.util.List;

/**
 * 区间竞猜详情
 */
public class AreaGameDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 比赛详情
     */
    private AreaGame game;

    /**
     * 结果公式
     */
    private GameResult result;

    /**
     * 对比，不一定有
     */
    private List<AreaOption> userBatViews;

    public AreaGame getGame() {
        return game;
    }

    public void setGame(AreaGame game) {
        this.game = game;
    }

    public GameResult getResult() {
        return result;
    }

    public void setResult(GameResult result) {
        this.result = result;
    }

    /**
     * Nothing here gives userBatViews a default, so it is null when not set and callers must check
     * it before iterating.
     */
    public List<AreaOption> getUserBatViews() {
        return userBatViews;
    }

    public void setUserBatViews(List<AreaOption> userBatViews) {
        this.userBatViews = userBatViews;
    }
}
