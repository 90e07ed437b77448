/*
 * Supplies paged up/down order records for one game and requests each page by game id and page
 * number. A null body, a non-OK status or a missing or empty order array counts as both empty and
 * invalid.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.HighLowGameRecordResponse;
import cn.galvalin.fgame.view.PagedResponseView;

import retrofit2.Call;

public class HighLowRecordPresenter extends DelegatingPresenter<HighLowGameRecordResponse, PagedResponseView<HighLowGameRecordResponse>> {

    private Game game;

    public HighLowRecordPresenter(Game game) {
        this.game = game;
    }

    @Override
    public boolean isEmptyResponse(HighLowGameRecordResponse response) {
        // A null body, a non-OK status, or a null or empty order array count as empty;
        // isInvalidResponse applies the same test.
        return response == null ||
                !response.isStatusOK() ||
                response.getCurrentUserOrders() == null ||
                response.getCurrentUserOrders().length == 0;
    }

    @Override
    public Call<HighLowGameRecordResponse> requestPage(int pageToLoad) {
        // Only the game id and the page number are sent; no page size is set here.
        return ApiClient2.getApiService().getHighLowRecords(game.id, pageToLoad);
    }

    @Override
    public boolean isInvalidResponse(HighLowGameRecordResponse response) {
        return response == null ||
                !response.isStatusOK() ||
                response.getCurrentUserOrders() == null ||
                response.getCurrentUserOrders().length == 0;
    }
}
