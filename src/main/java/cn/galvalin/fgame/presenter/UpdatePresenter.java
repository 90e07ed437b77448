/*
 * Checks for an app update and reports the result through a ResponseView. At most one check
 * subscription is held, and it is cancelled in onStop.
 */
package cn.galvalin.fgame.presenter;

import android.content.Context;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.UpdateResponse;
import cn.galvalin.fgame.view.ResponseView;
import cn.galvalin.fgame.util.AppInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查版本更新
 */
public class UpdatePresenter extends BasePresenter<HttpResponse, ResponseView<UpdateResponse>> {
    ResponseView<UpdateResponse> view;
    private rx.Subscription subscription;

    @Override
    public void handleResponse(HttpResponse response) {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachView(ResponseView<UpdateResponse> view) {

        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    public void checkUpdate(Context context) {
        int versionCode = AppInfoUtil.getVersionCode(context);
        // The channel is the manifest meta-data value stored under the "UMENG_CHANNEL" key.
        String appchannel = AppInfoUtil.getMetaData(context, "UMENG_CHANNEL");
        // Cancels any earlier check before replacing the subscription. This also runs the base
        // class onStop.
        onStop();
        subscription = ApiClient2.getApiService().checkVersionUpdate(versionCode, appchannel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new LoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateSubscriber(this, view));
    }
}
