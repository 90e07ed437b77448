/*
 * Holds the view through a WeakReference, so this reference alone does not keep the view from
 * being collected. Gives subclasses lifecycle hooks, a cancel helper for Rx subscriptions and the
 * shared API service.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.api.ApiService;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.ContextView;

import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * 抽象最基本的 Presenter
 */
public abstract class BasePresenter<T extends HttpResponse, V extends ContextView> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Presenter与View解除绑定
     */
    public void detachView(boolean listener) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * 获得绑定的视图
     * @return 绑定的视图，通过检查返回的视图是否为空，可以快速获悉是否绑定
     */
    public V getView() {
        // Null when never attached, after detachView, or once the view has been collected, so
        // check it on every use.
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * 子类在此取消进行中的请求
     */
    public void onStop() {
    }

    public abstract void onStart();

    /**
     * 处理服务器反馈的数据
     * @param response 以泛型声明的响应数据
     */
    public abstract void handleResponse(T response);

    /**
     * 判断是否已经绑定为某个视图
     */
    public boolean isViewAttached() {
        return getView() != null;
    }

    protected Subscription cancelSubscription(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Always returns null, so callers write field = cancelSubscription(field) to cancel and
        // clear in one step.
        return null;
    }

    protected ApiService getApiService() {
        return ApiClient2.getApiService();
    }
}
