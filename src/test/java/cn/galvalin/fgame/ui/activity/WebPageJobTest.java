/*
 * Opens WebViewActivity on a url and works its JavaScript bridge, taken from the Robolectric
 * shadow under the name WebViewJavascriptBridge. The test sends JSON strings whose "action" field
 * picks the handler. setShareInfo opens the share page, and a Wechat tap shares the page's title,
 * content and url as a webpage. loginSuccess and popWeb finish the page, showDK50 starts home on
 * tab 0, and unknown or broken messages do nothing. The last test calls the page's WebViewClient
 * directly for a download link, an ordinary link and intercepted requests.
 */
package cn.galvalin.fgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.base.WebViewBridge;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.MobUIShell;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A web page: its JS bridge (share, loginSuccess, popWeb, showDK50), the share page with its four
 * platforms, and the URL rules of PageWebViewClient.
 */
public class WebPageJobTest extends AppTest {

    private static WebViewActivity openPage(String url) {
        return Host.launch(WebViewActivity.class, new Intent(Host.app(), WebViewActivity.class).putExtra("url", url));
    }

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webview);
    }

    private static WebViewBridge bridge(WebViewActivity page) {
        return (WebViewBridge) shadowOf(webView(page)).getJavascriptInterface("WebViewJavascriptBridge");
    }

    @Test
    public void setShareInfoSharesThePageToTheChosenPlatform() throws Exception {
        // ClickUtil's static lastClickTime is zeroed by reflection, so the time of a click from an
        // earlier test does not carry over to the Wechat tap.
        Field last = Class.forName("cn.galvalin.common.util.ClickUtil").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        WebViewActivity page = openPage("http://www.gamehelp.example/act.html");
        // The url extra is loaded into the WebView exactly as given.
        assertEquals("http://www.gamehelp.example/act.html", shadowOf(webView(page)).getLastLoadedUrl());

        bridge(page).send("{\"action\":\"setShareInfo\",\"title\":\"五月大赛\",\"content\":\"一起来猜\","
                + "\"url\":\"http://www.gamehelp.example/act.html\",\"image_url\":\"\"}");
        Activity sharePage = Host.follow();
        assertTrue(sharePage instanceof MobUIShell);
        assertTrue(Host.visibleTexts(sharePage).contains(Host.app().getString(R.string.share_wechat)));

        Host.click(sharePage.getWindow().getDecorView(), R.id.wechat_iv);
        Platform wechat = ShareSDK.getPlatformList()[1];
        assertEquals(Wechat.NAME, wechat.getName());
        // The share completes after the click returns, so the test polls for the params instead of
        // reading them at once.
        Host.await("the share", () -> wechat.getSharedParams() != null);
        Map<String, Object> shared = wechat.getSharedParams().toMap();
        assertEquals("五月大赛", shared.get("title"));
        assertEquals("一起来猜", shared.get("text"));
        assertEquals("http://www.gamehelp.example/act.html", shared.get("url"));
        // An empty image_url still gives SHARE_WEBPAGE as the share type.
        assertEquals(Platform.SHARE_WEBPAGE, shared.get("shareType"));
        assertTrue(sharePage.isFinishing());
    }

    @Test
    public void loginSuccessPopWebAndShowDk50() {
        WebViewActivity login = openPage("http://www.gamehelp.example/login.html");
        bridge(login).send("{\"action\":\"loginSuccess\",\"token\":\"t\"}");
        // The page is already finishing right after send, with no idle, so the loginSuccess
        // handler runs synchronously.
        assertTrue(login.isFinishing());

        WebViewActivity pop = openPage("http://www.gamehelp.example/a.html");
        bridge(pop).send("{\"action\":\"popWeb\"}");
        assertTrue(pop.isFinishing());

        WebViewActivity dk50 = openPage("http://www.gamehelp.example/b.html");
        bridge(dk50).send("{\"action\":\"showDK50\"}");
        Intent home = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // showDK50 asks home for tab 0, the same key_tab the push receiver uses for dk50.
        assertEquals(0, home.getIntExtra("key_tab", -1));

        // Unknown actions and broken JSON are ignored.
        bridge(dk50).send("{\"action\":\"nothing\"}");
        bridge(dk50).send("not json");
        assertFalse(dk50.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void urlRules() {
        WebViewActivity page = openPage("http://www.gamehelp.example/c.html");
        WebView web = webView(page);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A url ending in .APK, in upper case, is still treated as a download: it goes to an
        // ACTION_VIEW intent while the WebView keeps its current page.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://dl.example/app.APK"));
        Intent browser = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://dl.example/app.APK", browser.getDataString());
        assertEquals("http://www.gamehelp.example/c.html", shadowOf(web).getLastLoadedUrl());

        // An ordinary link is also overridden (the call returns true), but it is loaded into the
        // same WebView and starts no activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.gamehelp.example/d.html"));
        assertEquals("http://www.gamehelp.example/d.html", shadowOf(web).getLastLoadedUrl());
        assertNull(Host.nextStarted());

        // A request to the first host gets a replacement response; a request to any other host
        // returns null and loads normally.
        assertNotNull(client.shouldInterceptRequest(web, "http://wap.10086.com/ad.js"));
        assertNull(client.shouldInterceptRequest(web, "http://www.gamehelp.example/e.js"));
    }
}
