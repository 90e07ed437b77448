/*
 * Receives SMS SDK events and moves each one onto Rx. SmsEventOnSubscribe turns the result into a
 * value or an error on an io thread, and SmsEventSubscriber delivers it to the presenter on the
 * Android main thread.
 */
package cn.galvalin.fgame.presenter;

import cn.smssdk.EventHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SmsEventHandler extends EventHandler {
    SmsEventHandler(SmsVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    final SmsVerifyPresenter presenter;

    @Override
    public void afterEvent(int event, int result, Object data) {
        Observable.create(new SmsEventOnSubscribe(this, result, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsEventSubscriber(this, event, data));
    }
}
