/*
 * Covers the Mine tab in both session states. Logged out, the tab is a MineSimpleFragment whose
 * login, register and settings entries each start one screen. Logged in, it is a MineFragment
 * showing the user, the diamond and Dingdong accounts and an unread dot. The last test changes
 * data on the server, triggers a reload by refresh or by local broadcast, and waits for the new
 * values; this includes a broadcast heard while another tab is shown. openMineTab drains the
 * intents home started by itself, so later nextStarted calls see only what the test's clicks open.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.setting.SettingActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.activity.user.account.GetVerificationActivity;
import cn.galvalin.fgame.ui.activity.user.account.LoginActivity;
import cn.galvalin.fgame.util.NumberFormatter;

import org.junit.Test;

/**
 * The Mine tab (home tab 3): logged out login, register and settings; logged in the user, the
 * accounts and the unread dot, refreshed by a pull and by the user broadcasts.
 */
public class MineTabTest extends AppTest {

    /**
     * The first fragment of the given type wins; the test fails if none is attached.
     */
    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static HomeActivity openMineTab() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(3);
        Host.idle();
        // The empty loop ends only because each call consumes one recorded intent, so it drains
        // everything started during launch.
        while (Host.nextStarted() != null) {
            // screens home itself opened
        }
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started nothing, so a broken entry fails as a mismatch rather
     * than a NullPointerException.
     */
    private static String opens(View root, int id) {
        Host.click(root, id);
        Intent next = Host.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutLoginRegisterAndSettings() {
        HomeActivity home = openMineTab();
        View root = tab(home, MineSimpleFragment.class).getView();

        assertEquals(LoginActivity.class.getName(), opens(root, R.id.login_tv));
        Host.click(root, R.id.register_tv);
        Intent register = Host.nextStarted();
        assertEquals(GetVerificationActivity.class.getName(), register.getComponent().getClassName());
        // account_page 2 is the mode the register flow expects, matching RegisterJobTest's
        // accountPage check.
        assertEquals(2, register.getIntExtra("account_page", 0));
        assertEquals(SettingActivity.class.getName(), opens(root, R.id.setting_siv));
    }

    @Test
    public void loggedInShowsUserAccountsAndUnreadDot() {
        Host.storeSession("tok-10001");
        HomeActivity home = openMineTab();
        MineFragment mine = tab(home, MineFragment.class);
        View root = mine.getView();

        Host.await("the user", () -> "股神小明".equals(text(root, R.id.nickname_tv)));
        assertEquals("12", text(root, R.id.cup_count_tv));
        assertEquals("1", text(root, R.id.friend_tv));
        // 5000 and the daily sign-in's reward, as the stand-in holds them
        Host.await("the diamonds", () -> (NumberFormatter.formatInteger(
                server.userByToken("tok-10001").get("diamondNum").getAsLong()) + " 钻石").equals(text(root, R.id.game_account)));
        Host.await("the Dingdong account", () -> root.findViewById(R.id.dingdong_layout).getVisibility() == View.VISIBLE);
        assertEquals("叮咚账户", text(root, R.id.real_account_name));
        assertEquals(NumberFormatter.formatYuan(1280.5), text(root, R.id.dingdong_account));
        assertEquals(View.GONE, root.findViewById(R.id.create_dingdong_account_layout).getVisibility());
        // one new fan in the stand-in's unread summary
        Host.await("the unread dot", () -> {
            // dispatchEvent(4, null) runs on every poll of the wait, so the dot is re-checked
            // until the unread summary has loaded.
            mine.dispatchEvent(4, null);
            return root.findViewById(R.id.tip).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void pullToRefreshAndUserBroadcastsRefreshIt() {
        // signed in today already: no sign-in reward lands after the balance set below
        server.userById(10001).addProperty("isSign", 1);
        Host.storeSession("tok-10001");
        HomeActivity home = openMineTab();
        MineFragment mine = tab(home, MineFragment.class);
        View root = mine.getView();
        Host.await("the user", () -> "股神小明".equals(text(root, R.id.nickname_tv)));

        // The server value changes after the first load, so only a new request can put 6100 on
        // screen.
        server.userByToken("tok-10001").addProperty("diamondNum", 6100);
        mine.refresh();
        Host.await("the reloaded diamonds", () -> (NumberFormatter.formatInteger(6100) + " 钻石").equals(text(root, R.id.game_account)));

        server.userByToken("tok-10001").addProperty("cupNum", 15);
        // The pull_refresh_user_info broadcast alone has to trigger the reload that shows the new
        // cup count.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));
        Host.await("the reloaded cups", () -> "15".equals(text(root, R.id.cup_count_tv)));

        // as an edited profile leaves it, once no reload started before is still in flight
        Host.settle();
        // The nickname changes both on the server and on the in-memory session user, so the label
        // shows it whichever source the user_info_changed handler reads.
        server.userByToken("tok-10001").addProperty("nickName", "新昵称");
        UserSessionManager.getInstance().getUser().nickName = "新昵称";
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("cn.galvalin.fgame.action.user_info_changed"));
        Host.idle();
        assertEquals("新昵称", text(root, R.id.nickname_tv));
        // Either HTTP method is accepted; the test only needs proof that a reload request was
        // sent.
        assertTrue(server.requests().contains("GET api/ou/user/v1/reloadUserData")
                || server.requests().contains("POST api/ou/user/v1/reloadUserData"));

        // a change heard while another tab is shown appears when the tab is shown again
        home.switchTab(0);
        Host.idle();
        // The session nickname changes back while tab 0 is current; the label must show it once
        // tab 3 is shown again.
        UserSessionManager.getInstance().getUser().nickName = "股神小明";
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("cn.galvalin.fgame.action.user_info_changed"));
        Host.idle();
        home.switchTab(3);
        Host.idle();
        // root is the view captured before the tab switch, so this same view must have been
        // updated.
        assertEquals("股神小明", text(root, R.id.nickname_tv));
    }
}
