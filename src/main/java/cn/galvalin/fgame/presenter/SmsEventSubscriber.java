/*
 * Routes an SMS event to the presenter: event 2 goes to handleResult and event 3 to onFinished,
 * each with the data captured at construction, and errors go to handleError. Loading is dismissed
 * on every path.
 */
package cn.galvalin.fgame.presenter;

import rx.Subscriber;

class SmsEventSubscriber extends Subscriber<Object> {
    SmsEventSubscriber(SmsEventHandler handler, int event, Object data) {
        this.handler = handler;
        this.event = event;
        this.data = data;
    }

    final SmsEventHandler handler;
    final int event;
    final Object data;

    @Override
    public void onCompleted() {
        handler.presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        handler.presenter.view.dismissLoading();
        handler.presenter.handleError(e);
    }

    @Override
    public void onNext(Object data) {
        try {
            if (event == 2) {
                // Any other event value calls neither hook, but the finally block still dismisses
                // loading.
                handler.presenter.handleResult(this.data);
            } else if (event == 3) {
                handler.presenter.onFinished(this.data);
            }
        } finally {
            handler.presenter.view.dismissLoading();
        }
    }

}
