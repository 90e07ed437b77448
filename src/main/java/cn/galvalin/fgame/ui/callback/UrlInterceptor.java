/*
 * Lets an activity decide whether PageWebViewClient should load a URL.
 */
package cn.galvalin.fgame.ui.callback;

/**
 * URL拦截器，若{@link #shouldInterceptUrl}返回true，则拦截URL，否则就直接加载。
 */
public interface UrlInterceptor {
    boolean shouldInterceptUrl(String url);
}
