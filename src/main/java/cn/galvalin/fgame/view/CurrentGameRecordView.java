/*
 * Paged response view that supplies the current game and its type, from which
 * CurrentGameRecordPresenter picks an endpoint.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.CurrentGameRecordResponse;

public interface CurrentGameRecordView<T extends CurrentGameRecordResponse> extends PagedResponseView<T> {

    Game getCurrentGame();

    int getCurrentGameType();

}
