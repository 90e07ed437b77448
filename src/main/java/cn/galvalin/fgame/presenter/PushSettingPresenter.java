/*
 * Submits five push settings. savePushSettings shows a saving message, cancels any earlier
 * submission, saves locally through PushPreferenceAction on io, and reports the result through
 * PushSettingSubscriber on the main thread. onStop cancels the pending request.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ActionResultView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushSettingPresenter extends BasePresenter<HttpResponse, ActionResultView> {
    private Subscription subscription;

    @Override
    public void onStop() {
        super.onStop();
        subscription = cancelSubscription(subscription);
    }

    @Override
    public void onStart() {

    }

    /**
     * 提交设置请求至服务器
     */
    public void savePushSettings(int game1Start, int game2Start, int game3Start, int game4Start, int dk50) {
        // Requires an attached view, because getView() is dereferenced without a check.
        getView().showLoadingRes(R.string.saving);
        // Only the latest submission can reach the view or the local save.
        subscription = cancelSubscription(subscription);
        subscription = getApiService().updatePushConfig(game1Start, game2Start,
                game3Start, game4Start, dk50)
                .subscribeOn(Schedulers.io())
                .doOnNext(new PushPreferenceAction(this, game1Start, game2Start,
                        game3Start, game4Start, dk50))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushSettingSubscriber(this,
                        getView()));
    }

    @Override
    public void handleResponse(HttpResponse response) {
        
    }
}
