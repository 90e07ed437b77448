/*
 * Keeps the splash pager's dot indicator in step with the pager by moving the focused dot to each
 * newly selected page.
 */
package cn.galvalin.fgame.ui.activity;

import android.support.v4.view.ViewPager;

class SplashPageListener extends ViewPager.SimpleOnPageChangeListener {

    final SplashSubActivity activity;

    SplashPageListener(SplashSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.dotIndicator.setFocusedPos(position);
    }
}
