package cn.galvalin.fgame.ui.activity;

import android.support.v4.g.be;

/**
 * Page callback for the splash pager.
 */
class SplashPageListener extends be.j {

    final SplashSubActivity activity;

    SplashPageListener(SplashSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        super.a(position);
        // Moves the dot indicator's focus to the position received, after the superclass call.
        activity.dotIndicator.setFocusedPos(position);
    }
}
