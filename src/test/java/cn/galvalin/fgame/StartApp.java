/*
 * Runs the app from its launcher screen through to the home screen against the GameServer,
 * printing each screen's visible texts. Each activity the app starts is launched in turn; on the
 * guide screen the pages are paged through and the last page's button pressed. All four home tabs
 * are then opened and the last one checked. Every step relies on Host idling the main thread, so
 * queued work has run before the next look.
 */
package cn.galvalin.fgame;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.SplashActivity;
import cn.galvalin.fgame.ui.activity.SplashSubActivity;

import org.junit.Test;

/**
 * The start command (README): the stand-in server starts, the app starts from its launcher
 * SplashActivity under Robolectric and is followed to HomeActivity; each screen reached is printed
 * with the texts it shows. On a first start the guide pages are paged through and the last
 * page's button is pressed, as a user would.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        System.out.println("stand-in game API server: " + server.baseUrl());
        Activity screen = Host.launch(SplashActivity.class);
        System.out.println(Host.describe(screen));
        // Host.follow fails after ten seconds without a new activity, so a stuck start fails the
        // test instead of hanging.
        while (!(screen instanceof HomeActivity)) {
            screen = Host.follow();
            System.out.println(Host.describe(screen));
            if (screen instanceof SplashSubActivity) {
                ViewPager pager = screen.findViewById(R.id.viewpager);
                // Page 0 is already shown; setCurrentItem without smooth scrolling leaves no
                // animation to wait for.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    Host.idle();
                    System.out.println(Host.describe(screen));
                }
                Host.click(pager, R.id.next);
            }
        }
        HomeActivity home = (HomeActivity) screen;
        // The home start calls (update check, image ad, device activation) answer meanwhile.
        Host.await("the home start calls", () -> server.requests().toString().contains("api/device/v1/deviceActivate"));
        for (int tab = 0; tab < 4; tab++) {
            home.switchTab(tab);
            // settle lets each tab's requests finish before its texts are printed.
            Host.settle();
            System.out.println(Host.describe(home));
        }
        assertTrue(((ViewPager) home.findViewById(R.id.home_pager)).getCurrentItem() == 3);
    }
}
