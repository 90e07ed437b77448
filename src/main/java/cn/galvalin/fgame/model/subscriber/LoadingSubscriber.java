/*
 * Subscriber that drives a BaseView's loading and error display for one request. onNext passes
 * each item to onSuccess, and onCompleted dismisses loading when dismissOnComplete is set. onError
 * always dismisses loading and shows the error unless showError is off. After onSuccess, an
 * HttpResponse carrying status 1009 or 1010 shows the login-invalid dialog on the top activity.
 * With a null view every callback does nothing.
 */
package cn.galvalin.fgame.model.subscriber;

import android.app.Activity;

import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Dialogs;

import rx.Subscriber;

public abstract class LoadingSubscriber<T> extends Subscriber<T> {
    private boolean dismissOnComplete = true;
    private boolean showError = true;
    private BaseView view;

    public LoadingSubscriber(BaseView view) {
        this.view = view;
    }

    /**
     * Defaults showError to true.
     */
    public LoadingSubscriber(BaseView view, boolean dismissOnComplete) {
        this(view, dismissOnComplete, true);
    }

    /**
     * Calls the one-argument constructor first so the view is set, then replaces both defaults.
     */
    public LoadingSubscriber(BaseView view, boolean dismissOnComplete, boolean showError) {
        this(view);
        this.dismissOnComplete = dismissOnComplete;
        this.showError = showError;
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            if (this.dismissOnComplete) {
                view.dismissLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            // Loading is dismissed on error even when dismissOnComplete is false.
            view.dismissLoading();
            if (showError) {
                view.showError(e);
            }
        }
    }

    @Override
    public void onNext(T response) {
        if (view != null) {
            // onSuccess runs before the status check, so it also receives responses carrying 1009
            // or 1010.
            this.onSuccess(response);
            if (response instanceof HttpResponse) {
                int code = ((HttpResponse) response).getStatusCode();
                switch (code) {
                    //登录失效的状态码
                    case 1009:
                    case 1010:
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        // Skipped when the stack has no activity or the top one is finishing, so
                        // the dialog is never attached to a closing activity.
                        if (activity != null && !activity.isFinishing()) {
                            Dialogs.showLoginInvalidDialog(activity);
                        }
                        break;
                }
            }
        }
    }

    public abstract void onSuccess(T response);
}
