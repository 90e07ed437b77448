/*
 * Pages through real records of one type fixed at construction. requestPage asks for that type and
 * page, and showPage hands each page and its number to RealRecordView. loadNextPage does nothing
 * until setReady(true).
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RealRecordResponse;
import cn.galvalin.fgame.view.RealRecordView;

import retrofit2.Call;

public class RealRecordPresenter extends PagedListPresenter {

    private int recordType;

    public RealRecordPresenter(int type) {
        this.recordType = type;
    }

    /** Pages load only once the account detail has arrived. */
    private boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void loadNextPage() {
        // Blocked calls are dropped, not queued. After setReady(true), the caller must request the
        // page again.
        if (ready) {
            super.loadNextPage();
        }
    }

    @Override
    public Call<RealRecordResponse> requestPage(int page) {
        return getApiService().getRealRecords(recordType, page);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isRecordInvalid((RealRecordResponse) response);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isRecordEmpty((RealRecordResponse) response);
    }

    public boolean isRecordInvalid(RealRecordResponse result) {
        // Always false; emptiness is judged by isRecordEmpty instead.
        return false;
    }

    public boolean isRecordEmpty(RealRecordResponse result) {
        // A response that is not OK, has no list, or has a zero-size list counts as empty. For
        // example, an OK response with [] is empty.
        return !HttpResponse.isResponseOk(result) || result.getRecords() == null
                || result.getRecords().size() == 0;
    }

    @Override
    public void showPage(HttpResponse response, int page) {
        showRecords((RealRecordResponse) response, page);
    }

    public void showRecords(RealRecordResponse result, int page) {
        ((RealRecordView) getView()).showRealRecords(result, page);
    }
}
