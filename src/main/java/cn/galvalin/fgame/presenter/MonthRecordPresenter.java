/*
 * Pages through one user's monthly records. requestPage sends the user's id with the page number,
 * and showPage hands each page to the MonthRecordView. Empty and invalid use one test, so an empty
 * page both ends paging and is treated as a failed reply.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.MonthRecordResponse;
import cn.galvalin.fgame.view.MonthRecordView;

import retrofit2.Call;

public class MonthRecordPresenter extends PagedListPresenter {

    private BaseUser user;

    @Override
    public void showPage(HttpResponse response, int page) {
        showRecords((MonthRecordResponse) response, page);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isInvalidRecord((MonthRecordResponse) response);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isEmptyRecord((MonthRecordResponse) response);
    }

    public MonthRecordPresenter(BaseUser user) {
        this.user = user;
    }

    public boolean isEmptyRecord(MonthRecordResponse response) {
        return isInvalidRecord(response);
    }

    public boolean isInvalidRecord(MonthRecordResponse response) {
        // After the base check, a missing or zero-length history array also counts as invalid.
        return super.isInvalidResponse(response) || response.getHistory() == null || response.getHistory().length == 0;
    }

    @Override
    public Call<MonthRecordResponse> requestPage(int page) {
        return getApiService().getMonthRecords(user.userId, page);
    }

    /**
     * The attached view must be a MonthRecordView, because it is cast on every page.
     */
    public void showRecords(MonthRecordResponse response, int page) {
        ((MonthRecordView) getView()).showMonthRecords(response, page);
    }
}
