/*
 * Progress-toggling view contract that takes a high-low game, its result and an array of daily
 * index points.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.DailyIndex;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.HighLowGame;

public interface HighLowView extends ProgressToggleView {

    void showGameResult(GameResult gameResult);

    void showHighLowGame(HighLowGame highLowGame);

    void showDailyIndexes(DailyIndex[] dailyIndices);
}
