/*
 * Supplies paged cash records of one type, passing the type and page to getAccountRecords.
 * isInvalidResponse and isEmptyResponse both reduce to isEmptyCashRecord, which adds a null or
 * empty records list to the base invalid check. showPage hands each page to the CashRecordView.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.CashRecordResponse;
import cn.galvalin.fgame.view.CashRecordView;

import retrofit2.Call;

public class CashRecordPresenter extends PagedListPresenter<CashRecordResponse, CashRecordView> {

    /**
     * Fixed at construction and sent unchanged with every page request.
     */
    private int type;

    public CashRecordPresenter(int type) {
        this.type = type;
    }

    @Override
    public boolean isInvalidResponse(CashRecordResponse response) {
        return isEmptyCashRecord(response);
    }

    public boolean isEmptyCashRecord(CashRecordResponse response) {
        // The base check runs first, so getRecords is read only when that check passes.
        return super.isInvalidResponse(response)
                || response.getRecords() == null
                || response.getRecords().size() == 0;
    }

    @Override
    public Call<CashRecordResponse> requestPage(int page) {
        return getApiService().getAccountRecords(type, page);
    }

    @Override
    public boolean isEmptyResponse(CashRecordResponse response) {
        return isEmptyCashRecordStrict(response);
    }

    public boolean isEmptyCashRecordStrict(CashRecordResponse response) {
        return isEmptyCashRecord(response);
    }

    @Override
    public void showPage(CashRecordResponse responseContainer, int page) {
        showCashRecords(responseContainer, page);
    }

    public void showCashRecords(CashRecordResponse response, int page) {
        ((CashRecordView) getView()).showCashRecords(response, page);
    }
}
