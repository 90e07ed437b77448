/*
 * Forwards a successful update response to the view held by UpdatePresenter; the view passed to
 * the constructor goes to the LoadingSubscriber base.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.UpdateResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class UpdateSubscriber extends LoadingSubscriber<UpdateResponse> {
    final UpdatePresenter presenter;

    UpdateSubscriber(UpdatePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UpdateResponse responseData) {
        presenter.view.showResponse(responseData);
    }
}
