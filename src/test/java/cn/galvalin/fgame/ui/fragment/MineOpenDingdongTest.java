/*
 * Checks that a logged-in user without a Dingdong account sees the create button on the Mine tab,
 * and that tapping it starts DingdongWebActivity with a registration URL. Home is launched with
 * key_tab 3 so Mine is current from the start. The fragment is taken through HomeTabs.fragment
 * rather than by searching the fragment manager.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.HomeTabs;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongWebActivity;

import org.junit.Test;

/** Mine tab without a Dingdong account (status 0): the create button opens the registration page. */
public class MineOpenDingdongTest extends AppTest {

    @Test
    public void createAccountOpensTheRegistrationPage() {
        // Token tok-10002 selects the server user this scenario depends on.
        Host.storeSession("tok-10002");
        HomeActivity home = Host.launch(HomeActivity.class, new Intent(Host.app(), HomeActivity.class).putExtra("key_tab", 3));
        ViewPager pager = home.findViewById(R.id.home_pager);
        Fragment mine = HomeTabs.fragment(home, 3);
        assertTrue(mine instanceof MineFragment);
        View root = mine.getView();
        // isShown needs the button and all its ancestors visible, so this waits until the account
        // data has loaded and revealed it.
        Host.await("the create button", () -> root.findViewById(R.id.create_dingdong_account_btn).isShown());
        Host.click(root, R.id.create_dingdong_account_btn);
        Intent next = Host.nextStarted();
        assertEquals(DingdongWebActivity.class.getName(), next.getComponent().getClassName());
        // Only the URL's ending is checked, so the test does not depend on the server's base
        // address.
        assertTrue(next.getStringExtra("url").endsWith("dingdong/register"));
    }
}
