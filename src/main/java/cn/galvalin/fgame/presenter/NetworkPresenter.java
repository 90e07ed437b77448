/*
 * Runs one Retrofit call at a time with enqueue. refresh and reload return early while loading or
 * refreshing, cancel the previous call, build a new one from createRefreshCall and mark loading.
 * One shared ResponseCallback passes the body to onSuccess, or the error to handleError, only
 * while a view is attached, then clears both loading and refreshing.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ProgressToggleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a Retrofit Call path, createRefreshCall, on top of SingleRequestPresenter, with a
 * refreshing flag that drives the progress view.
 */
public abstract class NetworkPresenter<T extends HttpResponse, V extends ProgressToggleView>
        extends SingleRequestPresenter<T, V> {

    /**
     * Created on first use and reused for every call.
     */
    private ResponseCallback refreshCallback;
    private Call<T> call;

    /**
     * Only setRefreshing writes it, and nothing in this class sets it true, so callers set it
     * themselves.
     */
    private boolean refreshing = false;

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 设置UI显示状态，默认false
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (isViewAttached()) {
            getView().setProgressVisible(refreshing);
        }
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        if (isLoading() || isRefreshing()) {
            return;
        }
        cancelRequest();
        call = createRefreshCall();
        // If createRefreshCall returns null, loading stays false and nothing is enqueued.
        if (call != null) {
            if (refreshCallback == null) {
                refreshCallback = new ResponseCallback();
            }
            setLoading(true);
            call.enqueue(refreshCallback);
        }
    }

    /**
     * Same steps as refresh.
     */
    public void reload() {
        if (isLoading() || isRefreshing()) {
            return;
        }
        cancelRequest();
        call = createRefreshCall();
        if (call != null) {
            if (refreshCallback == null) {
                refreshCallback = new ResponseCallback();
            }
            setLoading(true);
            call.enqueue(refreshCallback);
        }
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        // Loading is reset even when no call was pending.
        setLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRequest();
    }

    /**
     * 网络请求数据成功
     *
     * @param response 服务器响应数据
     */
    public abstract void onSuccess(T response);

    /**
     * 创建网络请求方法
     */
    public abstract Call<T> createRefreshCall();

    /**
     * 处理网络请求错误
     *
     * @param t 可以抛出的错误异常
     */
    public void handleError(Throwable t) {

    }

    class ResponseCallback implements Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit returns a null body for non-2xx responses, so onSuccess may receive null.
            T result = response.body();
            if (isViewAttached()) {
                onSuccess(result);
            }
            // Both flags are reset whether or not a view is attached. setRefreshing(false) also
            // hides progress if the view remains.
            setLoading(false);
            setRefreshing(false);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            t.printStackTrace();
            if (isViewAttached()) {
                handleError(t);
            }
            setLoading(false);
            setRefreshing(false);
        }
    }
}
