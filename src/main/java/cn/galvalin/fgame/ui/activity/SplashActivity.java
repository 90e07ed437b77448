/*
 * Splash screen that starts an auto-login through its presenter. When the countdown ends, it opens
 * either the splash image pager or the home screen, depending on a stored preference, and closes
 * itself. Through the CountdownView interface it exposes a start time, captured before the base
 * onCreate, and a fixed end value of 1500.
 */
package cn.galvalin.fgame.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.presenter.AutoLoginPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.CountdownView;
import cn.galvalin.fgame.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity implements CountdownView {
    private AutoLoginPresenter presenter;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate, so anything reading getStartTime during base setup
        // already sees a real value.
        startTime = System.currentTimeMillis();

        super.onCreate(savedInstanceState);

        // presenter is non-null here only if the base onCreate has called createPresenter.
        presenter.startLogin();
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.activity_splash, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new AutoLoginPresenter();
        return presenter;
    }

    @Override
    public void onCountdownFinish() {
        // A stored flag selects the three-page image pager instead of going straight to the home
        // screen.
        boolean isShowSplashImage150 = AppPrefs.getPrefs().isShowSplashImage150();
        if (isShowSplashImage150) {
            openActivity(SplashSubActivity.class);
        } else {
            openActivity(HomeActivity.class);
        }
        // Finishing after opening the next screen keeps the splash out of the back stack.
        finish();
    }

    @Override
    public long getEndTime() {
        return 1500;

    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference and empties the root view on destroy.
        presenter = null;
        ViewGroup root = this.getRootView();
        if (root != null) {
            root.removeAllViews();
        }

    }
}
