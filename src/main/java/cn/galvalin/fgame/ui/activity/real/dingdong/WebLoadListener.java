/*
 * Retry action for the web screen. It hides the activity's error view, then reloads the URL
 * captured at construction into the same WebView, so a URL changed later is not picked up.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.view.View;
import android.webkit.WebView;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

class WebLoadListener extends ViewClickListener {

    final DingdongWebActivity activity;
    final WebView view;
    final String url;

    WebLoadListener(DingdongWebActivity activity, WebView view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onViewClick(int viewId) {
        activity.errorView.setVisibility(View.GONE);
        view.loadUrl(url);
    }

}
