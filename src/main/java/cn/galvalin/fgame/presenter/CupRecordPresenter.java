/*
 * Supplies paged cup records, with requestPage fetching each page through getCupRecord.
 * isInvalidResponse, isEmptyResponse and isEmptyCupRecord all resolve to isEmptyCupRecordStrict,
 * which treats a failing base check or a null or zero-length records array as no data. showPage
 * forwards each page to the CupRecordView.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.CupRecordResponse;
import cn.galvalin.fgame.view.CupRecordView;

import retrofit2.Call;

public class CupRecordPresenter extends PagedListPresenter<CupRecordResponse, CupRecordView> {

    @Override
    public boolean isInvalidResponse(CupRecordResponse response) {
        return isEmptyCupRecordStrict(response);
    }

    public boolean isEmptyCupRecord(CupRecordResponse response) {
        return isEmptyCupRecordStrict(response);
    }

    public boolean isEmptyCupRecordStrict(CupRecordResponse response) {
        // Short-circuit order means getRecords is read only when the base check passes.
        return super.isInvalidResponse(response)
                || response.getRecords() == null
                || response.getRecords().length == 0;
    }

    @Override
    public Call<CupRecordResponse> requestPage(int page) {
        return getApiService().getCupRecord(page);
    }

    @Override
    public boolean isEmptyResponse(CupRecordResponse response) {
        return isEmptyCupRecord(response);
    }

    @Override
    public void showPage(CupRecordResponse responseContainer, int page) {
        showCupRecords(responseContainer, page);
    }

    public void showCupRecords(CupRecordResponse response, int page) {
        ((CupRecordView) getView()).showCupRecords(response, page);
    }
}
