/*
 * Loads one trade's detail by order number and shows its bill details. onSuccess drops any
 * response that isInvalidResponse rejects, and that check adds a null getBillDetails test to the
 * base check.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.TradeDetailResponse;
import cn.galvalin.fgame.view.TradeDetailView;

import retrofit2.Call;

public class TradeDetailPresenter extends NetworkPresenter<TradeDetailResponse, TradeDetailView> {

    private String orderNo;

    public TradeDetailPresenter(String orderNo) {
        super();
        this.orderNo = orderNo;
    }

    @Override
    public Call<TradeDetailResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    protected Call<TradeDetailResponse> createCall() {
        return getApiService().getTradeDetail(orderNo);
    }

    @Override
    public void onSuccess(TradeDetailResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }

    @Override
    public boolean isInvalidResponse(TradeDetailResponse response) {
        // The base check runs first, so getBillDetails is read only on a response it accepts, and
        // handleResponse never passes null to the view.
        return super.isInvalidResponse(response)
                || response.getBillDetails() == null;
    }

    @Override
    public void handleResponse(TradeDetailResponse response) {
        getView().showTradeDetail(response.getBillDetails());
    }
}
