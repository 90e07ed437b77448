/*
 * WebChromeClient that forwards page loading progress to a WidthAnimator and, when enabled, copies
 * the page title onto the hosting BaseActivity. Both the activity and the animator may be null;
 * each callback skips its part when its target is null.
 */
package cn.galvalin.fgame.ui.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.galvalin.common.widget.WidthAnimator;
import cn.galvalin.fgame.ui.base.BaseActivity;

/**
 * 页面ChromeClient。
 */

public class PageChromeClient extends WebChromeClient {
    private BaseActivity page;
    private WidthAnimator progressListener;
    private boolean titleEnabled = false;

    public PageChromeClient(BaseActivity page, WidthAnimator progressListener, boolean titleEnabled) {
        this.page = page;
        this.progressListener = progressListener;
        this.titleEnabled = titleEnabled;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Title updates are opt-in via titleEnabled; when it is off, the activity keeps its own
        // title.
        if (titleEnabled && page != null) {
            page.setTitle(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            // Converts WebView progress from 0 to 100 into a fraction; e.g. 45 becomes 0.45f.
            progressListener.animateTo((float) newProgress / 100);
        }
    }

}
