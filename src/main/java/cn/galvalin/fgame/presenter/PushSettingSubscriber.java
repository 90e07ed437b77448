/*
 * Reports the push-settings result through showActionResult when a view is still attached. The
 * same view is passed to LoadingSubscriber at construction.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class PushSettingSubscriber extends LoadingSubscriber<HttpResponse> {
    final PushSettingPresenter presenter;

    PushSettingSubscriber(PushSettingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (presenter.isViewAttached()) {
            presenter.getView().showActionResult(response);
        }
    }
}
