/*
 * Shows the password-change reply on the presenter's HttpResponseView. The LoadingSubscriber base
 * is built with the same view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class ModifyPasswordSubscriber extends LoadingSubscriber<HttpResponse> {

    final ModifyPasswordPresenter presenter;

    ModifyPasswordSubscriber(ModifyPasswordPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        presenter.view.showHttpResponse(response);
    }
}
