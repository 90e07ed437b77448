/*
 * Supplies paged order records for one area game. requestPage asks the API for the game's records
 * at the given page. isInvalidResponse and isEmptyResponse both treat a null response, a non-OK
 * status, or a null or zero-length getMyOrders array as no data.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.AreaGameRecordResponse;
import cn.galvalin.fgame.view.PagedResponseView;

import retrofit2.Call;

public class AreaGameRecordPresenter extends DelegatingPresenter<AreaGameRecordResponse, PagedResponseView<AreaGameRecordResponse>> {

    private Game game;

    public AreaGameRecordPresenter(Game game) {
        super();
        this.game = game;
    }

    public boolean isEmptyRecord(AreaGameRecordResponse response) {
        // The null check comes first, so the later calls never run on a null response.
        return response == null
                || !response.isStatusOK()
                || response.getMyOrders() == null
                || response.getMyOrders().length == 0;
    }

    @Override
    public Call<AreaGameRecordResponse> requestPage(int page) {
        return getApiService().getAreaRecords(game.id, page);
    }

    @Override
    public boolean isInvalidResponse(AreaGameRecordResponse response) {
        return isEmptyRecordStrict(response);
    }

    @Override
    public boolean isEmptyResponse(AreaGameRecordResponse response) {
        return isEmptyRecord(response);
    }

    public boolean isEmptyRecordStrict(AreaGameRecordResponse response) {
        return response == null
                || !response.isStatusOK()
                || response.getMyOrders() == null
                || response.getMyOrders().length == 0;
    }
}
