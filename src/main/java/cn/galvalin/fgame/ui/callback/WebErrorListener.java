/*
 * Receives WebView load errors forwarded by PageWebViewClient.
 */
package cn.galvalin.fgame.ui.callback;

import android.webkit.WebView;

/**
 * 网页加载错误监听。
 */
public interface WebErrorListener {
    void onPageError(WebView view, int errorCode, String description, String failingUrl);

}
