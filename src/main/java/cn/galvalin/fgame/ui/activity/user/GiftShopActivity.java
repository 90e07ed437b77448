/*
 * A WebViewActivity for the gift shop page that widens the web view setup with zoom, saved form
 * data, cookies, app cache, multiple windows and a suffixed user agent. configureWebView runs the
 * base setup first and then applies these overrides. On API 17 and above it also adds a JavaScript
 * bridge, through which the page can copy a code to the clipboard.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.util.AppInfoUtil;
import cn.galvalin.fgame.util.ResourceUtil;

public class GiftShopActivity extends WebViewActivity {

    private String userAgent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.gift_shop);
    }

    @Override
    protected void configureWebView(WebView webView) {
        // The base configuration runs first, so every setting below overrides it.
        super.configureWebView(webView);

        webView.setBackgroundColor(ResourceUtil.getColor(R.color.white));

        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setSaveFormData(true);//保存表单数据
        settings.setSavePassword(true);//保存密码
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // 页面内容的缩放比例
        settings.setSupportZoom(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setSupportMultipleWindows(true);//支持多窗口

        // Cookies are accepted for the whole process through the shared CookieManager, not just
        // for this web view.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        settings.setAppCacheEnabled(true);//开启 Application Cache

        // The suffix is computed once per activity, so a later call on a web view whose agent
        // already carries it does not append it twice.
        if(userAgent == null) {
            userAgent = settings.getUserAgentString() + "Duiba/1.0.8";
        }
        settings.setUserAgentString(userAgent);

        addJsBridge(webView);
    }

    //js 调用Android方法
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addJsBridge(WebView webView){
        // Pages call the bridge under this name, so renaming it breaks those calls. Below 4.2 a
        // page could reach any Java method through it, so it is not added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new GiftShopJsBridge(), "duiba_app");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private class GiftShopJsBridge{
        @JavascriptInterface
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void login() {
        }

        @JavascriptInterface
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void localRefresh(String params) {
        }

        /**
         * Copies the page-supplied code to the clipboard under the label "simple text" and shows a
         * short confirmation message.
         */
        @JavascriptInterface
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void copyCode(String code) {
            showMessage("已复制");
            AppInfoUtil.copyToClipboard(GiftShopActivity.this,"simple text",code);
        }
    }
}
