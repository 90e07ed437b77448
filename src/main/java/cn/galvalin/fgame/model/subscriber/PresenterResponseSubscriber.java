/*
 * Each response reaches onSuccess only when the presenter is non-null and its view is attached at
 * the moment onNext runs. Completion is ignored and errors only print a stack trace, so subclasses
 * see neither.
 */
package cn.galvalin.fgame.model.subscriber;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;

import rx.Subscriber;

/**
 * 把响应交给Presenter处理的Subscriber；视图已解绑时丢弃响应
 */
public abstract class PresenterResponseSubscriber<T extends HttpResponse> extends Subscriber<T> {
    private BasePresenter presenter;

    public PresenterResponseSubscriber(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(T response) {
        if (presenter != null && presenter.isViewAttached()) {
            onSuccess(response);
        }
    }

    protected abstract void onSuccess(T response);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
