/*
 * Reaches into HomeActivity's pager adapter and returns the fragment it holds for a tab position,
 * for tests in other packages; a position outside the fragments array throws from the array
 * access.
 */
package cn.galvalin.fgame.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.galvalin.fgame.R;

/**
 * Test access to the fragments of HomeActivity's tabs (0 Real, 1 Guess, 2 Rank, 3 Mine).
 */
public final class HomeTabs {

    private HomeTabs() {
    }

    public static Fragment fragment(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.home_pager);
        return ((HomeActivity.HomePagerAdapter) pager.getAdapter()).fragments[position];
    }
}
