/*
 * Progress-toggling view that takes a game id, title and broker name as strings, and a list of
 * main games.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.MainGame;

import java.util.List;

public interface MainGameView extends ProgressToggleView {
    void showGameInfo(String gameId, String gameTitle, String brokerName);

    void showMainGames(List<MainGame> mainGameList);
}
