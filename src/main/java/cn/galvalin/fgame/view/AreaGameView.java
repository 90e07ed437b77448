/*
 * Progress-toggling view contract for an area game: it takes the game, its result, the current
 * index, a list of options, and minutely index points along with a price value.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.entity.MinutelyIndex;

import java.util.List;

public interface AreaGameView extends ProgressToggleView {

    void showMinutelyIndexes(float price, MinutelyIndex[] minutelyIndices);

    void showAreaGame(AreaGame areaGame);

    void showAreaGameResult(GameResult gameResult);

    void showAreaIndex(Index index);

    void showAreaOptions(List<AreaOption> optionList);
}
