/*
 * Launches SplashActivity and follows the activity it starts, once with the guide preference at
 * its default and once with it turned off. On a first start, the splash reports an end time of
 * 1500 and hands over to SplashSubActivity. That screen's third page has a next button that starts
 * home and turns the guide preference off. On a later start, the splash goes straight home and
 * starts nothing else.
 */
package cn.galvalin.fgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;

import org.junit.Test;

/**
 * Start: SplashActivity, after its minimum time, opens the three guide pages on a first start (the
 * last page's button goes home and turns the guide off), or home on a later start.
 */
public class SplashStartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideThenHome() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        assertEquals(1500, splash.getEndTime());
        Activity guide = Host.follow();
        assertTrue(guide instanceof SplashSubActivity);
        assertTrue(splash.isFinishing());

        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps to the last page without animation; the idle lets that page settle
        // before its next button is clicked.
        pager.setCurrentItem(2, false);
        Host.idle();
        Host.click(pager, R.id.next);
        assertTrue(Host.follow() instanceof HomeActivity);
        assertTrue(guide.isFinishing());
        assertFalse(AppPrefs.getPrefs().isShowSplashImage150());
    }

    @Test
    public void laterStartGoesHome() {
        AppPrefs.getPrefs().setShowSplashImage150(false);
        SplashActivity splash = Host.launch(SplashActivity.class);
        assertTrue(Host.follow() instanceof HomeActivity);
        assertTrue(splash.isFinishing());
        assertNull(Host.nextStarted());
    }
}
