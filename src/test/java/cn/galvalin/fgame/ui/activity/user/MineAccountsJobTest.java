/*
 * Drives four Mine-tab jobs end to end against the test server behind AppTest: the invite page and
 * gift shop WebViews, coupon exchange, and a user's paged month records. Each test first stores
 * the session token tok-10001, so the app runs logged in as user 10001, then launches an activity
 * and waits on UI or server state with Host.await. Server-side effects are read back through
 * diamondNum, which reads that user's record from the server, and count, which counts logged
 * request paths. Server state carries across the steps of a test, so checks compare against a
 * value read earlier rather than a fixed total.
 */
package cn.galvalin.fgame.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.diamond.RecordsJobTest;
import cn.galvalin.fgame.ui.fragment.MineFragment;
import cn.galvalin.fgame.util.NumberFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Invite friends, coupon exchange, the gift shop web mall and a user's month records.
 */
public class MineAccountsJobTest extends AppTest {

    /**
     * Looks up a WebView under the activity's decor view through Host.ofType, so the tests reach
     * the shadow that records loaded URLs and registered JavaScript interfaces.
     */
    private static WebView webView(Activity activity) {
        return Host.ofType(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Reads the diamond balance from the server's user record for tok-10001, so checks follow the
     * server's value rather than what the UI displays.
     */
    private long diamondNum() {
        return server.userByToken("tok-10001").get("diamondNum").getAsLong();
    }

    /**
     * Counts logged requests whose text ends with the given path; a request carrying a query
     * string after the path does not end with it and is not counted.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    @Test
    public void invitePageFromTheSharePathLoads() {
        // The activity must load exactly this string for the shadow's last loaded URL to match it
        // below.
        String url = server.baseUrl() + "share/invite?uid=10001";
        Host.storeSession("tok-10001");
        InviteFriendActivity activity = Host.launch(InviteFriendActivity.class,
                new Intent(Host.app(), InviteFriendActivity.class).putExtra("url", url));
        assertEquals(url, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.invite_friends), activity.getTitle().toString());
    }

    @Test
    public void couponExchange() throws Exception {
        Host.storeSession("tok-10001");
        HomeActivity home = Host.launch(HomeActivity.class);
        // Switching to tab 3 and idling lets MineFragment be created and its view laid out before
        // the loop searches the fragment manager for it.
        home.switchTab(3);
        Host.idle();
        // Stays null if no MineFragment is attached, and the getView call below then throws,
        // failing the test.
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        View mineRoot = mine.getView();
        TextView diamonds = (TextView) mineRoot.findViewById(R.id.game_account);
        // (the daily sign-in at home start may add its reward meanwhile)
        Host.await("Mine", () -> diamonds.getText().toString().startsWith(NumberFormatter.formatInteger(diamondNum())));
        // The baseline is taken only after Mine shows the server balance, so a sign-in reward that
        // lands during start-up is already counted and the +100 check below stays exact.
        long before = diamondNum();

        CouponExchangeActivity activity = Host.launch(CouponExchangeActivity.class);
        View root = activity.getWindow().getDecorView();
        EditText code = (EditText) activity.findViewById(R.id.coupon_et);

        // an empty field is refused by the app
        Host.click(root, R.id.exchange_tv);
        // The toast proves the app refused the empty field, and the zero count proves it did so
        // without calling the exchange endpoint.
        assertTrue(RecordsJobTest.shown(activity.getString(R.string.pls_input_coupon_code)));
        assertEquals(0, count("api/site/promo/v1/promoExchange"));

        code.setText("NOPE");
        // Sleeps 600 ms between taps so this click is not treated as a repeat of the previous one
        // on the same button.
        Thread.sleep(600);
        Host.click(root, R.id.exchange_tv);
        Host.await("the unknown-code message", () -> RecordsJobTest.shown("兑换码不存在"));

        // Spaces are placed around the code on purpose; the test passes only if the code reaches
        // the server in a form it accepts as the valid coupon.
        code.setText(" FG2016 ");
        Thread.sleep(600);
        Host.click(root, R.id.exchange_tv);
        Host.await("the reward dialog", () -> ShadowDialog.getLatestDialog() != null
                && Host.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100颗钻石"));
        assertTrue(Host.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.exchange_success)));
        // The server balance must rise by exactly 100 from the baseline, e.g. 2000 becomes 2100.
        assertEquals(before + 100, diamondNum());
        // Mine's counter must refresh as well, in the same format NumberFormatter gives the new
        // balance.
        Host.await("Mine showing the diamonds", () -> diamonds.getText().toString().startsWith(NumberFormatter.formatInteger(before + 100)));

        // Redeeming the same code again after the dialog closes must take the used-code path and
        // leave the balance unchanged.
        ShadowDialog.getLatestDialog().dismiss();
        Thread.sleep(600);
        Host.click(root, R.id.exchange_tv);
        Host.await("the used-code message", () -> RecordsJobTest.shown("兑换码已被使用"));
        assertEquals(before + 100, diamondNum());
    }

    @Test
    public void giftShopLoadsTheMallAndCopiesCodes() throws Exception {
        // The mall page is served by the test server, so the plain HTTP check below gets a real
        // local response.
        String url = server.baseUrl() + "duiba/mall.html";
        Host.storeSession("tok-10001");
        GiftShopActivity activity = Host.launch(GiftShopActivity.class,
                new Intent(Host.app(), GiftShopActivity.class).putExtra("url", url));
        WebView web = webView(activity);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A separate plain connection confirms the page URL answers 200, since the WebView check
        // above only records the URL it was asked to load.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // The activity must add its own suffix to the user agent; only the ending is asserted
        // because the rest comes from the runtime.
        assertTrue(web.getSettings().getUserAgentString().endsWith("Duiba/1.0.8"));

        // Gets the object the activity registered under the JavaScript name duiba_app; copyCode is
        // found by reflection on its runtime class, and setAccessible lets the call through even
        // if that class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("duiba_app");
        Method copyCode = bridge.getClass().getMethod("copyCode", String.class);
        copyCode.setAccessible(true);
        copyCode.invoke(bridge, "DUIBA-2016");
        // Idling runs any main-thread work that copyCode posted before the clipboard is read.
        Host.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DUIBA-2016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // (not destroyed here: the shop's onDestroy ends its own process)
    }

    @Test
    public void monthRecordsOfAUserPaged() {
        Host.storeSession("tok-10001");
        User user = new User();
        user.userId = 10001;
        MonthRecordActivity activity = Host.launch(MonthRecordActivity.class,
                new Intent(Host.app(), MonthRecordActivity.class).putExtra("user", user));
        ListView list = activity.getListView();
        // The first page holds 5 records, counted by rows() without header views.
        Host.await("the first page", () -> rows(list) == 5);
        // The first data item sits right after the header views, so index getHeaderViewsCount() is
        // record 0.
        assertEquals("2016年11月", ((MonthRecord) list.getAdapter().getItem(list.getHeaderViewsCount())).month);
        // Binds data row 1 with no recycled view and checks the rank text it shows.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("12", ((TextView) row.findViewById(R.id.month_rank_tv)).getText().toString());
        assertFalse(activity.isFinishing());

        // scrolled to the bottom: the next page
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) list;
        // Reporting first item 0 with visible and total both equal to the count looks like the end
        // of the list; the idle state change that follows is what triggers the next-page load.
        scroll.onScroll(list, 0, list.getCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.await("the second page", () -> rows(list) == 6);
        // Two calls to the history endpoint, one per page, show the scroll fetched exactly once
        // more.
        assertEquals(2, count("api/user/cuphistory/v1/find"));
    }

    /**
     * Counts data rows only: a HeaderViewListAdapter's own count includes headers and footers, so
     * its wrapped adapter is asked instead, and a null adapter means nothing loaded yet and gives
     * 0.
     */
    private static int rows(ListView list) {
        if (list.getAdapter() == null) {
            return 0;
        }
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount()
                : list.getAdapter().getCount();
    }
}
