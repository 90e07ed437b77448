package cn.galvalin.fgame.util;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.AccountDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDetailCache {
    private static AccountDetailCache instance;

    AccountDetail accountDetail;
    boolean loading;

    private AccountDetailCache() {
    }

    public static AccountDetailCache getInstance() {
        if (instance == null) {
            synchronized (AccountDetailCache.class) {
                if (instance == null) {
                    instance = new AccountDetailCache();
                }
            }
        }
        return instance;
    }

    public void setAccountDetail(AccountDetail accountDetail) {
        this.accountDetail = accountDetail;
    }

    public AccountDetail getAccountDetail() {
        return getOrFetch(true);
    }

    public AccountDetail getOrFetch(boolean isFetch) {
        if (accountDetail == null && isFetch) {
            fetchAccountDetail(null);
        }
        return accountDetail;
    }

    public void fetchAccountDetail(AccountDetailListener listener) {
        if (!loading) {
            loading = true;
            ApiClient2.getApiService()
                    .getAccountDetail(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AccountDetailSubscriber(this, listener));
        }
    }

    public interface AccountDetailListener {
        void onAccountDetailLoaded(AccountDetail accountDetail);
    }
}
