/*
 * Adds an activity game's detail and its result formula to the common status fields of
 * HttpResponse; both are read only through getters.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.model.entity.GameResult;

/**
 * 活动竞猜详情
 */
public class ActGameDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 比赛详情
     */
    private ActGame game;
    /**
     * 结果公式
     */
    private GameResult result;

    public ActGame getGame() {
        return game;
    }

    public GameResult getResult() {
        return result;
    }
}
