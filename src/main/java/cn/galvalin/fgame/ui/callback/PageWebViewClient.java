/*
 * WebViewClient for in-app pages. It sends APK links to the external browser. It lets the hosting
 * activity veto other URLs through UrlInterceptor. It blanks requests to the listed domains,
 * copies the page title to the activity when loading finishes, and forwards load errors to the
 * activity if it implements WebErrorListener. The activity's optional capabilities are detected
 * with instanceof, so an activity implementing neither interface still works.
 */
package cn.galvalin.fgame.ui.callback;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.util.Navigator;

/**
 * 页面WebViewClient。
 */
public class PageWebViewClient extends WebViewClient {
    private static final String[] apkSuffixes = {".apk"};
    private static final String[] carrierDomains = {"10010.com", "10086.com", "10000.com"};
    private BaseActivity page;

    public PageWebViewClient(BaseActivity activity) {
        page = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // APK links leave the WebView and open in the browser.
        if (isApkUrl(url)) {
            Navigator.openInBrowser(view.getContext(), url);
        } else {
            //noinspection SimplifiableIfStatement
            if (page instanceof UrlInterceptor) {
                if (!((UrlInterceptor) page).shouldInterceptUrl(url)) {
                    // A URL the activity intercepts is neither loaded here nor handed back to the
                    // WebView.
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Always true, so the WebView never loads a URL by itself; every load goes through the
        // branches above.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (isCarrierUrl(url)) {
            // An empty response with null MIME type, encoding and data blocks the request.
            // Returning null lets the WebView fetch normally.
            return new WebResourceResponse(null, null, null);
        } else {
            return null;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (page != null && view != null) {
            // Unlike PageChromeClient, this sets the title on every finished page without checking
            // a flag.
            page.setTitle(view.getTitle());
        }
    }

    public boolean isApkUrl(String url) {
        if (null == url) {
            return false;
        }

        // Lowercased first, so "App.APK" matches. Only the very end is checked, so "a.apk?v=2"
        // does not match.
        url = url.toLowerCase();
        for (String suffix : apkSuffixes) {
            if (url.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

    public boolean isCarrierUrl(String url) {
        if (null == url) {
            return false;
        }

        url = url.toLowerCase();
        for (String domain : carrierDomains) {
            // A substring match anywhere in the URL, so a listed domain appearing in a path or
            // query also matches.
            if (url.contains(domain)) {
                return true;
            }
        }

        return false;
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        // On API 23 and above only main-frame errors are forwarded, so failed sub-resources such
        // as images do not report a page error.
        if (request.isForMainFrame() && page instanceof WebErrorListener) {
            ((WebErrorListener) page).onPageError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The older callback forwards every error it receives, with no main-frame check.
        if (page instanceof WebErrorListener) {
            ((WebErrorListener) page).onPageError(view, errorCode, description, failingUrl);
        }
    }

}
