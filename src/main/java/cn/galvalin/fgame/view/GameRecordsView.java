/*
 * Paged view that receives each game record response with its page number.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.GameRecordResponse;

public interface GameRecordsView extends LoadablePageView {

    void showGameRecords(GameRecordResponse response, int page);
}
