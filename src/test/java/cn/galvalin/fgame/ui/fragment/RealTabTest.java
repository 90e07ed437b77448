/*
 * Drives the first home tab through its product, its link rows and its forecast buttons. realTab()
 * launches HomeActivity on tab 0 and waits until the product has loaded and the start-up calls
 * have settled. It then hands the fragment's root view to the test, which clicks views and checks
 * either the next started activity through openedUrl or a dialog found by its title. The login and
 * account tests store a session before realTab, so the home screen starts logged in. They then
 * wait through awaitAccount for AccountDetailCache to hold the expected account status, because
 * the forecast buttons choose their route by that status.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.HomeTabs;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongAccountOverviewActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongWebActivity;
import cn.galvalin.fgame.util.AccountDetailCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import gameserver.RealRoutes;

/**
 * Real tab (home tab 0): the product from the stand-in, its rows and tip opening their pages, and
 * the forecast buttons routed by login and Dingdong account status.
 */
public class RealTabTest extends AppTest {

    /**
     * Set by realTab; dialog() matches only dialogs owned by this activity, so dialogs from an
     * earlier activity are not picked up.
     */
    private HomeActivity home;

    private View realTab() {
        // The "key_tab" extra of 0 makes the home screen open on the first tab.
        home = Host.launch(HomeActivity.class, new Intent(Host.app(), HomeActivity.class).putExtra("key_tab", 0));
        ViewPager pager = home.findViewById(R.id.home_pager);
        Fragment real = HomeTabs.fragment(home, 0);
        // Fails early if tab 0 holds some other fragment, before anything reads its views.
        assertTrue(real instanceof RealFragment);
        View root = real.getView();
        // The title shows the product name only once the product data has arrived, so waiting here
        // keeps the tests from reading empty fields.
        Host.await("the product", () -> "叮咚宝·指数盈".equals(text(root, R.id.toolbar_title)));
        // Home's start calls (ad, update check, sign-in) finish before the user taps.
        Host.settle();
        return root;
    }

    /**
     * Casts to TextView, so an id that is not a TextView in the layout throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the next started intent targets the given activity and returns its "url" extra.
     * The tests call this once after each click so that intents and clicks line up in order.
     */
    private static String openedUrl(Class<?> activity) {
        Intent next = Host.nextStarted();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /**
     * The shown dialog with this title. Home's start shows its own dialogs (the image ad, the daily
     * sign-in reward) whenever their calls return, so the latest dialog need not be this one.
     */
    private Dialog dialog(String title) {
        // A one-element array, because the lambda below cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        Host.await("the dialog " + title, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dialog counts only while it is showing and owned by home; its R.id.title view
                // is then compared, and dialogs without such a view are skipped.
                View t = d.isShowing() && d.getOwnerActivity() == home ? d.findViewById(R.id.title) : null;
                if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * getOrFetch(false) is called twice, so the null check has to come first. The tests wait for
     * status 1 with an open account, 0 without one and 2 after an expired Dingdong login.
     */
    private void awaitAccount(int status) {
        Host.await("the Dingdong account", () -> AccountDetailCache.getInstance().getOrFetch(false) != null
                && AccountDetailCache.getInstance().getOrFetch(false).accountStatus == status);
    }

    /**
     * The expected texts and dates are the product data the test server returns.
     */
    @Test
    public void productAndItsPages() {
        View root = realTab();
        assertEquals("第 2024-16 期", text(root, R.id.sub_title));
        assertEquals("预测沪深300指数涨跌", text(root, R.id.product_title));
        assertEquals("62.5%资金看涨", text(root, R.id.high_money_percent));
        assertEquals("37.5%资金看跌", text(root, R.id.low_money_percent));
        assertEquals("2024-04-15", text(root, R.id.product_start));
        assertEquals("2024-04-19", text(root, R.id.product_end));
        // The countdown is filled in only after the view starts ticking, so it is awaited rather
        // than read at once.
        Host.await("the countdown", () -> text(root, R.id.deadline).length() > 0);

        // Each link row must open DingdongWebActivity with a URL ending in its own path.
        Host.click(root, R.id.product_introduce);
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/product"));
        Host.click(root, R.id.safe_protect);
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/safe"));
        Host.click(root, R.id.earn_calculate);
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/earn-rule"));
        Host.click(root, R.id.real_tip_layout);
        assertEquals("http://www.game.example/im/activity/sim/", openedUrl(WebViewActivity.class));

        // Closing the tip must hide the tip row itself, not just its content.
        Host.click(root, R.id.real_tip_close);
        assertFalse(root.findViewById(R.id.real_tip_layout).isShown());
    }

    @Test
    public void forecastLoggedOutAsksToLogIn() {
        View root = realTab();
        // No session is stored in this test, so the forecast button asks the user to log in.
        Host.click(root, R.id.forecast_high);
        assertTrue(dialog(Host.app().getString(R.string.login_now)).isShowing());
    }

    @Test
    public void forecastWithAnOpenAccountOpensTheDirectionsPage() {
        // Stored before realTab, so the home screen starts with this session.
        Host.storeSession("tok-10001");
        View root = realTab();
        // Waiting for the status before clicking keeps the button from routing on an account that
        // has not been fetched yet.
        awaitAccount(1);
        Host.click(root, R.id.forecast_high);
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/buy?dir=up"));
        Host.click(root, R.id.forecast_low);
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/buy?dir=down"));
        // The record button opens the account overview, which is started without a "url" extra, so
        // only the class is checked.
        Host.click(root, R.id.invest_record);
        assertEquals(DingdongAccountOverviewActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void forecastWithoutAccountOffersToOpenOne() {
        Host.storeSession("tok-10002");
        View root = realTab();
        awaitAccount(0);
        Host.click(root, R.id.forecast_low);
        // Clicking the positive button starts the activity; Host.idle lets that start go through
        // before openedUrl reads it.
        dialog(Host.app().getString(R.string.dingdong_yt)).findViewById(R.id.positive).performClick();
        Host.idle();
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/register"));
    }

    @Test
    public void forecastWithAnExpiredDingdongLoginSaysSo() {
        // The account record for 10001, the same number as the token stored next, is changed on
        // the server before launch, so the first fetch already reports status 2.
        RealRoutes.account(server, 10001).addProperty("accountStatus", 2);
        Host.storeSession("tok-10001");
        View root = realTab();
        awaitAccount(2);
        Host.click(root, R.id.forecast_high);
        dialog(Host.app().getString(R.string.login_expire)).findViewById(R.id.positive).performClick();
        Host.idle();
        assertTrue(openedUrl(DingdongWebActivity.class).endsWith("dingdong/login"));
    }
}
