/*
 * Order view that also takes a float score, an index, an index game and a game result.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.entity.IndexGame;

public interface IndexView extends OrderView {

    void showScore(float score);

    void showGameResult(GameResult gameResult);

    void showIndex(Index index);

    void showIndexGame(IndexGame indexGame);
}
