/*
 * Delivers a high-low order result to OrderPresenter's view, with the view also given to
 * LoadingSubscriber. Nothing is shown once the view has detached.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.view.OrderView;

class HighLowOrderCallback extends LoadingSubscriber<OrderResponse> {
    final OrderPresenter presenter;
    HighLowOrderCallback(OrderPresenter p, BaseView view) {
        super(view);
        presenter = p;
    }

    @Override
    public void onSuccess(OrderResponse response) {
        if (presenter.isViewAttached()) {
            // A null response or a non-OK status takes the else branch. That branch dismisses
            // loading and passes the response, possibly null, to showOrderCancel.
            if (response != null && response.isStatusOK()) {
                ((OrderView) presenter.getView()).showOrder(response);
            } else {
                ((OrderView) presenter.getView()).dismissLoading();
                ((OrderView) presenter.getView()).showOrderCancel(response);
            }
        }
    }
}
