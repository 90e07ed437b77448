/*
 * Raw-typed subscriber that drops values and completion and only prints an error's stack trace.
 */
package cn.galvalin.fgame.model.subscriber;

import rx.Subscriber;

/**
 * 空实现的Subscriber，子类只覆盖需要的回调
 */
public class SimpleSubscriber extends Subscriber {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
    }
}
