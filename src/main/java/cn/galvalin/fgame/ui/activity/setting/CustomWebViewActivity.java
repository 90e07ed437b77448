/*
 * Web screen whose text presentation is tuned by two boolean intent extras, applied after the base
 * configuration.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.galvalin.fgame.ui.activity.WebViewActivity;

public class CustomWebViewActivity extends WebViewActivity {

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);

        // A missing intent or missing extras leave the base settings untouched. Bundle.getBoolean
        // returns false for an absent key, so an unset option stays off.
        Intent intent = getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                boolean largeText = bundle.getBoolean("set_large_text");
                boolean fullOfScreen = bundle.getBoolean("set_text_full_of_screen");
                int sdkINT = Build.VERSION.SDK_INT;

                WebSettings settings = getWebView().getSettings();
                // Larger text is applied only below Android 4.4; on newer devices the large-text
                // extra has no effect here.
                if(largeText && sdkINT < Build.VERSION_CODES.KITKAT) {
                    settings.setTextSize(WebSettings.TextSize.LARGER);
                }

                if(fullOfScreen) {
                    // Below 4.4 the text reflows into a single column. From 4.4 on,
                    // TEXT_AUTOSIZING is used instead, which needs API 19 as the TargetApi
                    // annotation declares.
                    if(sdkINT < Build.VERSION_CODES.KITKAT) {//android 4.4版本之前
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    } else {//android 4.4版本及之后版本
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                    }
                }
            }
        }
    }
}
