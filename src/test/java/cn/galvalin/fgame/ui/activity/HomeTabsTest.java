/*
 * Works HomeActivity's tab switching through every entry point, checking both the pager's current
 * item and the checked radio button, which must stay in step. Tabs are picked by calling switchTab
 * and by the key_tab extra, both at creation and on a new intent. They are also picked by the
 * local switch_home_tab broadcast and by tapping a radio button. The Mine slot's fragment type
 * follows whether a session is stored. Back pressed twice first checks the exit tip and then
 * checks that the activity finishes.
 */
package cn.galvalin.fgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.fragment.MineFragment;
import cn.galvalin.fgame.ui.fragment.MineSimpleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Home: four tabs (the simple Mine page while logged out), key_tab picks the tab (also on a new
 * intent), the switch_home_tab broadcast switches it, Back twice in time exits.
 */
public class HomeTabsTest extends AppTest {

    private static int currentTab(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.home_pager)).getCurrentItem();
    }

    /**
     * Same lookup as HomeTabs.fragment with position 3, the Mine slot.
     */
    private static Fragment mineTab(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.home_pager);
        return ((HomeActivity.HomePagerAdapter) pager.getAdapter()).fragments[3];
    }

    @Test
    public void fourTabsAndTheMineTabFollowsTheLogin() {
        HomeActivity home = Host.launch(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.home_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Without a key_tab extra, home opens on tab 1, Guess.
        assertEquals(1, currentTab(home));
        assertTrue(((RadioButton) home.findViewById(R.id.tab_guess)).isChecked());
        home.switchTab(3);
        Host.idle();
        assertTrue(mineTab(home) instanceof MineSimpleFragment);

        Host.storeSession("tok-10001");
        // The session is stored first; the test then relies on showSplash to have the Mine slot
        // rebuilt as the full MineFragment.
        home.showSplash();
        Host.idle();
        assertTrue(mineTab(home) instanceof MineFragment);
    }

    @Test
    public void keyTabPicksTheTab() {
        Intent intent = new Intent(Host.app(), HomeActivity.class).putExtra("key_tab", 2);
        // Building with Robolectric directly, rather than through Host.launch, keeps the
        // controller so that a new intent can be delivered to the same activity later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        assertEquals(2, currentTab(home));
        assertTrue(((RadioButton) home.findViewById(R.id.tab_rank)).isChecked());
        // it turned visible before it was created, and still loads
        Host.await("the rank list", () -> server.requests().contains("GET api/biz/rankingIndex/v1/cupRank"));

        // newIntent re-delivers key_tab to the running activity; the same home object must move to
        // tab 0 and check the Real button.
        controller.newIntent(new Intent(Host.app(), HomeActivity.class).putExtra("key_tab", 0));
        Host.idle();
        assertEquals(0, currentTab(home));
        assertTrue(((RadioButton) home.findViewById(R.id.tab_real)).isChecked());
    }

    @Test
    public void switchHomeTabBroadcast() {
        HomeActivity home = Host.launch(HomeActivity.class);
        Intent intent = new Intent("cn.galvalin.fgame.action.switch_home_tab").putExtra("position", 3);
        // The broadcast goes through LocalBroadcastManager, so home must listen on the local
        // manager; the "position" extra carries the tab index.
        LocalBroadcastManager.getInstance(home).sendBroadcast(intent);
        Host.idle();
        assertEquals(3, currentTab(home));
        assertTrue(((RadioButton) home.findViewById(R.id.tab_mine)).isChecked());
    }

    @Test
    public void tappingATabSwitchesThePage() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.findViewById(R.id.tab_rank).performClick();
        Host.idle();
        assertEquals(2, currentTab(home));
    }

    @Test
    public void backTwiceInTimeExits() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        // The first Back only shows the exit tip and leaves home running.
        assertTrue(Host.toasts().contains(home.getString(R.string.exit_app_tip)));
        assertFalse(home.isFinishing());
        // The second Back follows at once, with no idle in between, so it falls inside the allowed
        // time and finishes home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
