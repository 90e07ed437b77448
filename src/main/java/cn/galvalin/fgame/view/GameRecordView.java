/*
 * Paged view that supplies a game and its title, and receives index game record responses page by
 * page.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.IndexGameRecordResponse;

public interface GameRecordView extends LoadablePageView {

    String getGameTitle();

    void showIndexGameRecords(IndexGameRecordResponse response, int page);

    Game getGame();
}
