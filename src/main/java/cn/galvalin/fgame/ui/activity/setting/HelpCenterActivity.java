/*
 * Help center web page that loads a fixed address. Links marked #openInNewController open in a
 * separate web view screen instead of navigating in place.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.os.Bundle;
import android.webkit.WebView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.callback.PageWebViewClient;
import cn.galvalin.fgame.util.Navigator;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.help_center);
    }

    @Override
    protected void beforeCreate(Bundle intentBundle) {
        super.beforeCreate(intentBundle);
        // Set after super.beforeCreate, so it replaces any url extra the caller supplied.
        getIntent().putExtra("url", "http://www.galvalin.net/im/activity/fae/");
    }

    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // Replaces whatever client the base configuration set, so page handling now goes through
        // HelpCenterWebViewClient and its PageWebViewClient parent.
        webView.setWebViewClient(new HelpCenterWebViewClient(this));
    }

    class HelpCenterWebViewClient extends PageWebViewClient {

        public HelpCenterWebViewClient(BaseActivity activity) {
            super(activity);
        }

        //重载帮助中心中的url
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: a link containing #openInNewController opens a new web view activity while
            // this page stays put. Any other url, or a null url, falls back to the parent's
            // handling.
            if(url != null && url.contains("#openInNewController")) {
                Navigator.openWebView(HelpCenterActivity.this.getActivity(), url);
                return true;//表示程序会拦载Url，不会执行WebView做的事(即不会打开URL)
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
