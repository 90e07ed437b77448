/*
 * Loads one account's detail by id and shows it. createCall and createRefreshCall build the same
 * request, and onSuccess drops any response that isInvalidResponse rejects. handleResponse passes
 * the response's getDingDong value to the view. When forceRefresh is set, refresh cancels the
 * running request before delegating to the base refresh.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.AccountDetailResponse;
import cn.galvalin.fgame.view.AccountDetailView;

import retrofit2.Call;

public class AccountDetailPresenter extends NetworkPresenter<AccountDetailResponse, AccountDetailView> {

    private int accountId;
    /**
     * Stays set across refreshes until setForceRefresh changes it, and is false by default.
     */
    private boolean forceRefresh;

    public AccountDetailPresenter(int accountId) {
        super();
        this.accountId = accountId;
    }

    /**
     * A forced refresh cancels a request still running instead of being dropped by it.
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void refresh() {
        if (forceRefresh) {
            cancelRequest();
        }
        super.refresh();
    }

    @Override
    public Call<AccountDetailResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    protected Call<AccountDetailResponse> createCall() {
        return getApiService().getAccountDetailCall(accountId);
    }

    @Override
    public void onSuccess(AccountDetailResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }

    @Override
    public boolean isInvalidResponse(AccountDetailResponse response) {
        // The getDingDong check runs only when the base check passes, so handleResponse never
        // hands a null getDingDong value to the view.
        return super.isInvalidResponse(response)
                || response.getDingDong() == null;
    }

    @Override
    public void handleResponse(AccountDetailResponse response) {
        getView().showAccountDetail(response.getDingDong());
    }
}
