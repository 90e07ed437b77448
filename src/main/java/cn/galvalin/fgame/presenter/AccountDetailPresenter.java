package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.AccountDetailResponse;
import cn.galvalin.fgame.view.AccountDetailView;

import retrofit2.Call;

/**
 * Loads one account's details by the id given at construction.
 */
public class AccountDetailPresenter extends NetworkPresenter<AccountDetailResponse, AccountDetailView> {

    private int accountId;

    public AccountDetailPresenter(int accountId) {
        super();
        this.accountId = accountId;
    }

    @Override
    public Call<AccountDetailResponse> getCall() {
        return createCall();
    }

    @Override
    protected Call<AccountDetailResponse> createCall() {
        return getApiService().getAccountDetail(accountId);
    }

    @Override
    public void onResponse(AccountDetailResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }

    @Override
    public boolean isInvalidResponse(AccountDetailResponse response) {
        // Rejects responses where getDingDong() is null, so handleResponse can pass the value
        // straight to the view.
        return super.isInvalidResponse(response)
                || response.getDingDong() == null;
    }

    @Override
    public void handleResponse(AccountDetailResponse response) {
        getView().showAccountDetail(response.getDingDong());
    }
}
