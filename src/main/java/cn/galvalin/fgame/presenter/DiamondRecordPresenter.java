/*
 * Loads the user's diamond records page by page and hands each page, with its page number, to the
 * DiamondRecordView. Empty and invalid responses share one test, which adds a no-records check to
 * the base invalid-response check.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.DiamondRecordResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.DiamondRecordView;

import retrofit2.Call;

public class DiamondRecordPresenter extends PagedListPresenter {


    @Override
    public void showPage(HttpResponse response, int page) {
        showRecords((DiamondRecordResponse) response, page);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isRecordInvalid((DiamondRecordResponse) response);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isRecordMissing((DiamondRecordResponse) response);
    }

    public boolean isRecordMissing(DiamondRecordResponse response) {
        // Because this delegates, a response is invalid exactly when it is empty.
        return isRecordInvalid(response);
    }

    /**
     * The base validity check runs first, and records are read only when it passes. A null or
     * zero-length array both mean no records.
     */
    public boolean isRecordInvalid(DiamondRecordResponse response) {
        // super is needed so the base check runs; calling this class's isInvalidResponse would
        // lead back here and recurse without end.
        return super.isInvalidResponse(response) || response.getRecords() == null
                || response.getRecords().length == 0;
    }

    @Override
    public Call<DiamondRecordResponse> requestPage(int page) {
        // Only the page number is sent with the request.
        return getApiService().getDiamondRecords(page);
    }

    public void showRecords(DiamondRecordResponse response, int page) {
        ((DiamondRecordView) getView()).showDiamondRecords(response, page);
    }
}
