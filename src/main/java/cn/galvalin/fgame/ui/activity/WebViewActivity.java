/*
 * Shows a web page whose URL arrives in the launching intent, and closes at once when none is
 * given. Loading needs createContentView to have already found and configured the WebView.
 * Configuration ties a width-animated progress strip to the chrome client, enables JavaScript and
 * web storage, and adds a native bridge on newer platforms. The back key steps through page
 * history first. Subclasses can change that through shouldInterceptBack, or extend setup by
 * overriding configureWebView.
 */
package cn.galvalin.fgame.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.galvalin.common.widget.WidthAnimator;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.base.WebViewBridge;
import cn.galvalin.fgame.ui.callback.PageChromeClient;
import cn.galvalin.fgame.ui.callback.PageWebViewClient;
import cn.galvalin.fgame.util.Navigator;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private View progressLayout;
    private View progressBar;

    private WidthAnimator progressHelper;

    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A null or empty URL finishes the activity without loading anything.
        String url = Navigator.getUrlExtra(getIntent());

        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            setTitle(R.string.web_loading);
            // This uses the webView field, so it relies on createContentView having run before
            // this point.
            loadUrl(url);
        }

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, root, false);
        webView = (WebView) ButterKnife.findById(view, R.id.webview);
        // Both progress views must be assigned before configureWebView, because it builds the
        // WidthAnimator from them.
        progressLayout = ButterKnife.findById(view, R.id.webview_progress_rl);
        progressBar = ButterKnife.findById(view, R.id.webview_progress_v);
        configureWebView(webView);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    protected void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // A fully transparent background lets the layout behind the page show through until
        // content draws.
        webView.setBackgroundColor(0x00000000);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(false);
        progressHelper = new WidthAnimator(progressLayout, progressBar);
        webView.setWebChromeClient(new PageChromeClient(this, progressHelper, true));
        webView.setWebViewClient(new PageWebViewClient(this));

        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能

        if (Build.VERSION.SDK_INT < 19) {
            // Older platforms get an explicit database location under the app's private data
            // directory.
            webSettings.setDatabasePath("/data/data/"+ getPackageName() +"/databases/");
        }


        //加入WebViewJavascriptBridge，实现JS调用Java原生操作
        //4.2以下页面可通过它反射调用任意Java方法，故不加入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WebViewBridge webViewBridge = new WebViewBridge(this);
            webView.addJavascriptInterface(webViewBridge, "WebViewJavascriptBridge");
        }

    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the page has history and the subclass does not intercept the
        // current URL; otherwise the activity handles it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !shouldInterceptBack(webView.getUrl())) {
            goBackInWebView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBackInWebView() {
        webView.goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops any running progress animation.
        progressHelper.cancel();
    }

    /**
     * By default this never intercepts, so back always walks page history while any remains.
     */
    protected boolean shouldInterceptBack(String url) {
        return false;
    }
}
