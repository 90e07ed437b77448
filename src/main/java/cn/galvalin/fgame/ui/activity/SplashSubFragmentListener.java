/*
 * Click handler in a splash page fragment: it opens the home screen, clears the showSplashImage150
 * preference and finishes the splash activity.
 */
package cn.galvalin.fgame.ui.activity;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class SplashSubFragmentListener extends ViewClickListener {
    final SplashSubActivity.SubFragment fragment;

    SplashSubFragmentListener(SplashSubActivity.SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(int id) {
        fragment.openPage(HomeActivity.class);
        AppPrefs.getPrefs().setShowSplashImage150(false);
        fragment.activity.finish();
    }
}
