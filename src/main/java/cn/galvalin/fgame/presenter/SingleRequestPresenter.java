/*
 * Runs one network request for a screen and tracks it with the loading and loaded flags. onStart
 * calls load only when nothing has loaded and nothing is running. load enqueues the Call from
 * createCall with a SingleRequestCallback, which passes the body to onResponse2 while the view is
 * attached and then updates both flags. onResponse2 either shows the message of an invalid body or
 * ends the loading state and calls handleResponse. For status code 1009 or 1010 it also opens the
 * login-invalid dialog, and onStop cancels the pending call.
 */
package cn.galvalin.fgame.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ProgressView;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 单次请求Presenter
 */
public abstract class SingleRequestPresenter<T extends HttpResponse, V extends ProgressView> extends BasePresenter<T, V> {

    private boolean loading = false;
    private boolean loaded = false;
    private Call<T> pendingCall;
    /**
     * One callback is reused for every call; it keeps a reference to this presenter.
     */
    private Callback<T> callback = new SingleRequestCallback(this);

    /**
     * Starts a load only if nothing has loaded and none is running. A failed load leaves loaded
     * false, so the next onStart tries again.
     */
    @Override
    public void onStart() {
        if (!isLoaded() && !isLoading() && isViewAttached()) {
            getView().showLoadingStart();
            load();
        }
    }

    protected abstract Call<T> createCall();

    /**
     * Called when the screen stops or its tab is hidden.
     */
    public void onHidden() {

    }

    public void load() {
        // A second load while one is running is ignored; cancelPending then clears any leftover
        // call.
        if (isLoading()) return;
        cancelPending();
        pendingCall = createCall();
        if (pendingCall != null) {
            setLoading(true);
            pendingCall.enqueue(callback);
        } else {
            // Without a call, the progress shown by onStart is hidden, and loading stays false.
            getView().hideProgress();
        }
    }

    public void cancelPending() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        // loading is cleared even when no call was pending; apart from the callback, this is the
        // only place that resets it.
        setLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelPending();
    }

    public void onRequestError(Throwable t) {
        getView().hideProgress();
    }

    public void onResponse2(T body) {
        if (isInvalidResponse(body)) {
            showMessage(body);
        } else {
            getView().showLoadingEnd();
            handleResponse(body);
        }

        // The login-invalid check runs for both valid and invalid bodies; a null body skips it.
        if (body != null) {
            int code = body.getStatusCode();
            if (code == 1009 || code == 1010) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // No dialog appears without a live activity on top of the stack.
                if (activity != null && !activity.isFinishing()) {
                    Dialogs.showLoginInvalidDialog(activity);
                }
            }
        }

    }

    public void showMessage(T body) {
        // Falls back to R.string.no_data when the body is null or its message is empty.
        if (body != null && !TextUtils.isEmpty(body.getMsg())) {
            getView().showMessage(body.getMsg());
        } else {
            getView().showMessage(getView().getContext().getString(R.string.no_data));
        }
    }

    public boolean isInvalidResponse(T body) {
        return body == null || !body.isStatusOK();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

}
