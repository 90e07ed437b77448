/*
 * Pages through the order history of one index game. PagedListPresenter drives the paging; this
 * class builds each request from the game title and game id of the attached GameRecordView, tests
 * pages for emptiness, and forwards them to that view. attachView must run before any page is
 * requested, because requestPage reads the stored view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.IndexGameRecordResponse;
import cn.galvalin.fgame.view.ContextView;
import cn.galvalin.fgame.view.GameRecordView;

import retrofit2.Call;

public class IndexGameRecordPresenter extends PagedListPresenter {

    private GameRecordView view;

    @Override
    public void attachView(ContextView view) {
        attachRecordView((GameRecordView) view);
    }

    @Override
    public void showPage(HttpResponse response, int page) {
        showRecords((IndexGameRecordResponse) response, page);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isEmptyRecord((IndexGameRecordResponse) response);
    }

    public void attachRecordView(GameRecordView view) {
        super.attachView(view);
        this.view = view;
    }

    public boolean isEmptyRecord(IndexGameRecordResponse response) {
        // A null body, a non-OK status, a missing order array and a zero-length order array all
        // count as empty, which ends paging.
        return response == null || !response.isStatusOK() || response.getCurrentUserOrders() == null || response.getCurrentUserOrders().length == 0;
    }

    @Override
    public Call<IndexGameRecordResponse> requestPage(int page) {
        // The page number goes through unchanged (page 1 is sent as 1), unlike the friend list,
        // which subtracts one.
        return ApiClient2.getApiService().getHistoryIndexGameRecords(view.getGameTitle(), 100, view.getGame().id, page);
    }

    public void showRecords(IndexGameRecordResponse response, int page) {
        view.showIndexGameRecords(response, page);
    }
}
