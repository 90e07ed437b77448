/*
 * Loads one real-product detail: createCall passes the fixed arguments 1 and 1L, and refresh and
 * reload reuse it. A response without a product counts as invalid, and then only its server
 * message, if any, is shown.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RealDetailResponse;
import cn.galvalin.fgame.view.ProductDetailView;

import retrofit2.Call;

public class RealDetailPresenter extends NetworkPresenter {

    @Override
    public void handleResponse(HttpResponse response) {
        showDetail((RealDetailResponse) response);
    }

    @Override
    public void onSuccess(HttpResponse response) {
        handleDetail((RealDetailResponse) response);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isDetailInvalid((RealDetailResponse) response);
    }

    @Override
    protected Call<RealDetailResponse> createCall() {
        return getApiService().getRealProductDetail(1, 1L);
    }

    @Override
    public Call<RealDetailResponse> createRefreshCall() {
        return createCall();
    }

    public boolean isDetailInvalid(RealDetailResponse result) {
        // The base check runs first, and the product is read only when that check passes.
        return super.isInvalidResponse(result) || result.getProduct() == null;
    }

    public void handleDetail(RealDetailResponse result) {
        if (isDetailInvalid(result)) {
            // An invalid response with no message leaves the view unchanged.
            if (result != null && result.getMsg() != null) {
                ((ProductDetailView) getView()).showMessage(result.getMsg());
            }
        } else {
            showDetail(result);
        }
    }

    public void showDetail(RealDetailResponse result) {
        ((ProductDetailView) getView()).showProductDetail(result.getProduct());
    }
}
