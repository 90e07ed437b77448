/*
 * RxJava subscriber that checks each HttpResponse and hands it to onSuccess while the presenter's
 * view is attached. On completion or error it clears the presenter's loading flag and updates the
 * view when it is a ProgressView. A null response, or one whose status is not OK, throws
 * IllegalStateException from onNext.
 */
package cn.galvalin.fgame.model.subscriber;

import cn.galvalin.fgame.presenter.SingleRequestPresenter;
import cn.galvalin.fgame.view.ProgressView;
import cn.galvalin.fgame.model.response.HttpResponse;

import rx.Subscriber;

public abstract class HttpResponseSubscriber<T extends HttpResponse> extends Subscriber {
    private SingleRequestPresenter controller;

    @Override
    public void onNext(Object response) {
        // Unchecked cast that erases to HttpResponse, so an item of any other type fails here with
        // ClassCastException.
        this.deliverResponse((T) response);
    }

    public HttpResponseSubscriber(SingleRequestPresenter controller) {
        this.controller = controller;
    }

    public void deliverResponse(T response) {
        if (response == null) throw new IllegalStateException();
        if (!response.isStatusOK()) throw new IllegalStateException(response.getMsg());

        // With no controller, or with a detached view, the checked response is dropped and
        // onSuccess is not called.
        if (controller != null) {
            if (controller.isViewAttached()) {
                this.onSuccess(response);
            }
        }
    }

    public abstract void onSuccess(T response);

    /**
     * The loading indicator is dismissed before showLoadingEnd is called.
     */
    @Override
    public void onCompleted() {
        controller.setLoading(false);
        if (controller.getView() instanceof ProgressView) {
            ((ProgressView) controller.getView()).dismissLoading();
            ((ProgressView) controller.getView()).showLoadingEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        controller.setLoading(false);
        if (controller.getView() instanceof ProgressView) {
            ((ProgressView) controller.getView()).dismissLoading();
            ((ProgressView) controller.getView()).showError(e);
            // hideProgress runs only when controller.isLoaded() is false. Otherwise the error is
            // shown and the progress view is left as it is.
            if (!controller.isLoaded()) {
                ((ProgressView) controller.getView()).hideProgress();
            }
        }
    }
}
