/*
 * Hands a successful feedback submission to FeedbackPresenter's view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class FeedbackCallback extends LoadingSubscriber<HttpResponse> {
    final FeedbackPresenter presenter;
    FeedbackCallback(FeedbackPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Uses the view field set by attachView. The same view is given to LoadingSubscriber in
        // the constructor.
        presenter.view.showSimpleResult(response);
    }
}
