/*
 * Web view screen with its header hidden that shows an error view when a page fails to load.
 * onContentChanged finds the ViewStub, onPageError inflates it and wires the reload and close
 * buttons, and going back in the web view hides the error view. URLs starting with tel: are
 * claimed by shouldInterceptUrl. On destroy, the account cache fetches the account detail again.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.callback.UrlInterceptor;
import cn.galvalin.fgame.ui.callback.WebErrorListener;
import cn.galvalin.fgame.util.AccountDetailCache;

public class DingdongWebActivity extends WebViewActivity implements UrlInterceptor, WebErrorListener {

    private ViewStub reloadStub;
    View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getHeaderContainer().setVisibility(View.GONE);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        reloadStub = (ViewStub) findView(getRootView(), R.id.reload_viewstub);
    }

    @Override
    public void goBackInWebView() {
        super.goBackInWebView();

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageError(WebView webView, int errorCode, String description, String failingUrl) {
        // A ViewStub can be inflated only once, so the inflated view is kept in errorView and
        // reused for later errors. The listeners are reset on each error, so reload targets the
        // latest failing URL.
        if (errorView == null && reloadStub != null) {
            errorView = reloadStub.inflate();
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.findViewById(R.id.reload_btn).setOnClickListener(new WebLoadListener(this, webView, failingUrl));

            errorView.findViewById(R.id.close_btn).setOnClickListener(new FinishListener(this));
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        if (url != null && url.startsWith("tel:")) {
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AccountDetailCache.getInstance().fetchAccountDetail(null);
    }
}
