/*
 * Turns one SMS SDK callback into an Rx stream: a result of -1 emits data and completes, and any
 * other result emits an error that carries data's text.
 */
package cn.galvalin.fgame.presenter;

import rx.Observable;
import rx.Subscriber;

class SmsEventOnSubscribe implements Observable.OnSubscribe {
    SmsEventOnSubscribe(SmsEventHandler handler, int result, Object data) {
        this.handler = handler;
        this.result = result;
        this.data = data;
    }

    final SmsEventHandler handler;
    final int result;
    final Object data;

    @Override
    public void call(Object o) {
        emitSmsEvent((Subscriber) o);
    }

    public void emitSmsEvent(Subscriber<? super Object> subscriber) {
        // -1 marks a completed SMS SDK event
        if (result == -1) {
            subscriber.onNext(data);
            subscriber.onCompleted();
        } else {
            // data's toString becomes the error message, so the presenter's handleError sees it as
            // getMessage().
            String message = data.toString();
            subscriber.onError(new Throwable(message));
        }
    }
}
