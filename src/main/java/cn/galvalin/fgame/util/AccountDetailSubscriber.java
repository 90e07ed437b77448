package cn.galvalin.fgame.util;

import android.content.Intent;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.response.AccountDetailResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class AccountDetailSubscriber extends SimpleSubscriber {
    final AccountDetailCache cache;
    final AccountDetailCache.AccountDetailListener listener;

    AccountDetailSubscriber(AccountDetailCache cache, AccountDetailCache.AccountDetailListener listener) {
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((AccountDetailResponse) o);
    }

    public void handleResponse(AccountDetailResponse response) {
        if (HttpResponse.isResponseOk(response)) {
            if (response.getDingDong() == null) {
                return;
            }

            cache.accountDetail = response.getDingDong();
            if (listener != null) {
                listener.onAccountDetailLoaded(cache.accountDetail);
            }

            Intent intent = new Intent("cn.galvalin.fgame.action.update_real_account");
            android.support.v4.content.LocalBroadcastManager.getInstance(GameApplication.getGameApp()).sendBroadcast(intent);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cache.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cache.loading = false;
    }
}
