/*
 * Progress-toggling view contract that takes an activity game, its result and a list of options,
 * each through its own call.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.model.entity.ActOption;
import cn.galvalin.fgame.model.entity.GameResult;

import java.util.List;

/**
 * A view to show activity game details
 */
public interface ActGameView extends ProgressToggleView {

    void showActGame(ActGame actGame);

    void showGameResult(GameResult gameResult);

    void showActOptions(List<ActOption> optionList);
}
