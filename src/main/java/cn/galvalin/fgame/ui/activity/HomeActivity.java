/*
 * Hosts four tab pages in a ViewPager kept in step with a RadioGroup whose children must follow
 * page order. App broadcasts become presenter calls or numbered events sent to every BaseFragment.
 * Presenter callbacks drive start-up: an update dialog, when one is due, comes before the sign-in,
 * and a loaded ad waits for window focus. The Mine page is rebuilt whenever the login state
 * differs from the one it was built for. The Mine tab's tip dot follows unread system messages and
 * the account news flag.
 */
package cn.galvalin.fgame.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.galvalin.common.widget.IconTabItem;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.ImageAD;
import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.ImageADResponse;
import cn.galvalin.fgame.model.response.SignInResponse;
import cn.galvalin.fgame.model.response.UpdateResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.MainPresenter;
import cn.galvalin.fgame.ui.adapter.StatefulFragmentPagerAdapter;
import cn.galvalin.fgame.ui.base.BaseFragment;
import cn.galvalin.fgame.ui.callback.RefreshListener;
import cn.galvalin.fgame.ui.dialog.ImageADDialog;
import cn.galvalin.fgame.ui.dialog.SignInResultDialog;
import cn.galvalin.fgame.ui.fragment.GuessFragment;
import cn.galvalin.fgame.ui.fragment.MineFragment;
import cn.galvalin.fgame.ui.fragment.MineSimpleFragment;
import cn.galvalin.fgame.ui.fragment.RankFragment;
import cn.galvalin.fgame.ui.fragment.RealFragment;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.AppInfoUtil;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.UnreadCounter;
import cn.galvalin.fgame.view.HomeView;

import java.util.List;

/**
 * 首页：实盘、竞猜、排行、我的四个标签页
 */
public class HomeActivity extends BroadcastBaseActivity implements HomeView, RefreshListener {

    /**
     * Prefix of every registered action; onBroadcastReceived strips it, so ACTION + "logout"
     * arrives as "logout".
     */
    private static final String ACTION = "cn.galvalin.fgame.action.";

    /**
     * Assigned in createPresenter; onCreate uses it right after super.onCreate, so the base class
     * must have called createPresenter by then.
     */
    MainPresenter presenter;

    /**
     * Set when the update dialog's download button opened the browser; HomeDismissListener then
     * skips the sign-in.
     */
    boolean isRefreshPending;

    /**
     * True while no loaded ad waits for the window focus.
     */
    boolean adDialogSuppressed = true;
    /**
     * Set in showAd before its bitmap is requested, and read when the window regains focus.
     */
    ImageAD pendingAd;

    private ViewPager mViewPager;
    private RadioGroup mTabGroup;
    private IconTabItem mTabMine;
    private HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnreadCounter.getInstance().refresh();

        mViewPager = findView(getRootView(), R.id.home_pager);
        mTabGroup = findView(getRootView(), R.id.home_tabs);
        mTabMine = findView(getRootView(), R.id.tab_mine);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of three keeps every tab alive whichever one is shown, so
        // switching tabs never destroys a page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // Relies on the RadioGroup's children being the IconTabItems in page order; checking one
        // fires the tab listener, which then sets the page already shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((IconTabItem) mTabGroup.getChildAt(position)).setChecked(true);
            }
        });
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its child index; false switches without the scroll
                // animation.
                mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Opens the tab named in the key_tab extra, defaulting to 竞猜 (1).
        switchTab(getIntent().getIntExtra("key_tab", 1));
        onRefresh();

        presenter.loadBanner();
        presenter.reportAnalytics();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current; an intent without key_tab leaves the tab as it is.
        setIntent(intent);
        if (intent.hasExtra("key_tab")) {
            switchTab(intent.getIntExtra("key_tab", 1));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's onStart starts the token login and the update check.
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Mine tab follows the login state, which other screens may have changed.
        if (pagerAdapter.mineLoggedIn != LoginHelper.isLoggedIn()) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.activity_home, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new MainPresenter();
        return presenter;
    }

    /**
     * A position outside 0..3 is ignored.
     */
    public void switchTab(int position) {
        // Checking the tab normally moves the pager through the RadioGroup listener; the direct
        // setCurrentItem covers a tab that is already checked, where no change fires.
        if (position >= 0 && position < mTabGroup.getChildCount()) {
            ((IconTabItem) mTabGroup.getChildAt(position)).setChecked(true);
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected IntentFilter createIntentFilter() {
        // An action registered here without its own case falls into the default branch and is
        // handled as a game result.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION + "switch_home_tab");
        filter.addAction(ACTION + "pull_refresh_user_info");
        filter.addAction(ACTION + "refresh_user_info_success");
        filter.addAction(ACTION + "user_info_changed");
        filter.addAction(ACTION + "logout");
        filter.addAction(ACTION + "index_game_order_done");
        filter.addAction(ACTION + "high_low_game_order_done");
        filter.addAction(ACTION + "area_game_order_done");
        filter.addAction(ACTION + "act_game_order_done");
        filter.addAction(ACTION + "receive_game_result");
        filter.addAction(ACTION + "unread_message_changed");
        filter.addAction(ACTION + "refresh_guess_games");
        filter.addAction(ACTION + "update_real_account");
        return filter;
    }

    /**
     * Events handed to the tabs: 1 user info reloaded, 2 user info edited, 3 an order placed or a
     * result received, 4 unread counts changed, 5 games to reload, 6 real account updated.
     */
    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        String action = intent.getAction().substring(ACTION.length());
        switch (action) {
            case "switch_home_tab":
                // A missing position opens 实盘 (0), unlike key_tab, which defaults to 1.
                switchTab(intent.getIntExtra("position", 0));
                break;
            case "pull_refresh_user_info":
                presenter.loadUserStatus();
                break;
            case "refresh_user_info_success":
                dispatchEvent(1, null);
                break;
            case "user_info_changed":
                dispatchEvent(2, null);
                break;
            case "logout":
                // The Mine page no longer matches the logged-out state, so it is swapped for the
                // simple page, and onRefresh clears the dot.
                pagerAdapter.notifyDataSetChanged();
                onRefresh();
                break;
            case "unread_message_changed":
                dispatchEvent(4, null);
                onRefresh();
                break;
            case "refresh_guess_games":
                dispatchEvent(5, null);
                break;
            case "update_real_account":
                dispatchEvent(6, null);
                break;
            default:
                // the four *_order_done and receive_game_result; an order took diamonds
                if (action.endsWith("_order_done")) {
                    presenter.loadUserStatus();
                }
                dispatchEvent(3, null);
                break;
        }
    }

    private void dispatchEvent(int event, Object data) {
        // Every fragment the manager holds gets the event, on screen or not; instanceof also skips
        // null entries.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).dispatchEvent(event, data);
            }
        }
    }

    /**
     * Updates the tip dot of the Mine tab.
     */
    @Override
    public void onRefresh() {
        // The && keeps getUser from being read while logged out; e.g. no unread messages but
        // ydtAccountNews true still shows the dot.
        boolean hasTip = LoginHelper.isLoggedIn() && (UnreadCounter.getInstance().getSystemMsgCount() > 0
                || UserSessionManager.getInstance().getUser().ydtAccountNews);
        mTabMine.setHasTip(hasTip);
    }

    @Override
    public void showAd(ImageADResponse imageAdResponse) {
        // The response and its ad must be non-null; an ad with a null ADID never matches the saved
        // id, so it is always loaded.
        ImageAD ad = imageAdResponse.getImageAD();
        // An ad already shown once is not shown again.
        if (ad.ADID != null && ad.ADID.equals(AppPrefs.getPrefs().getImageAd())) {
            return;
        }
        pendingAd = ad;
        ImageLoader.loadBitmap(this, ad.ADImageUrl, new HomeBitmapListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set again before showing, so later focus changes do not show the same ad
        // twice.
        if (hasFocus && !adDialogSuppressed) {
            adDialogSuppressed = true;
            showImageAd(pendingAd);
        }
    }

    void showImageAd(ImageAD ad) {
        if (ad != null && !isFinishing()) {
            ImageADDialog.newInstance(ad).showIn(this);
        }
    }

    @Override
    public void showSignIn(SignInResponse signInResponse) {
        if (HttpResponse.isResponseOk(signInResponse) && signInResponse.getResult() != null) {
            // Marks the cached user as signed in before the result dialog opens.
            UserSessionManager.getInstance().getUser().isSign = 1;
            SignInResultDialog.newInstance(signInResponse.getResult()).showIn(this);
            // The reward changed the diamonds.
            presenter.loadUserStatus();
        }
    }

    @Override
    public void showUpdate(UpdateResponse updateResponse) {
        // A failed or null response means no update and goes straight to the sign-in branch.
        Update update = HttpResponse.isResponseOk(updateResponse) ? updateResponse.getVersion() : null;
        // e.g. with installed code 10 and saved not-update code 12, a server code of 12 shows
        // nothing and 13 shows the dialog.
        if (update != null && update.code > AppInfoUtil.getVersionCode(this)
                && update.code > AppPrefs.getPrefs().getVersionCodeNotUpdate()) {
            // Cleared for each dialog, so a download from an earlier dialog cannot make this
            // dialog's dismissal skip the sign-in.
            isRefreshPending = false;
            Dialog dialog = Dialogs.showUpdateDialog(this, update,
                    new HomeUpdateIgnoreListener(this, update), new HomeUpdateDownloadListener(this, update));
            dialog.setOnDismissListener(new HomeDismissListener(this));
        } else if (LoginHelper.isLoggedIn()) {
            // With no dialog to wait on, the sign-in runs at once, and only for a logged-in user.
            presenter.signIn();
        }
    }

    /**
     * The token login succeeded: the Mine tab shows the user.
     */
    @Override
    public void showSplash() {
        // The token login may have changed the state the Mine page was built for.
        if (pagerAdapter.mineLoggedIn != LoginHelper.isLoggedIn()) {
            pagerAdapter.notifyDataSetChanged();
        }
        // Event 1 tells the tabs the user info is ready.
        dispatchEvent(1, null);
        onRefresh();
    }

    /**
     * The user data was reloaded.
     */
    @Override
    public void hideSplash() {
        onRefresh();
    }

    /**
     * 0 实盘, 1 竞猜, 2 排行, 3 我的 (the simple Mine page while logged out).
     */
    static class HomePagerAdapter extends StatefulFragmentPagerAdapter {
        /**
         * Caches one fragment per page; getItem fills each slot on first use and rebuilds only
         * slot 3.
         */
        final Fragment[] fragments = new Fragment[4];
        /**
         * The login state fragments[3] was built for; a mismatch with LoginHelper.isLoggedIn marks
         * that page stale.
         */
        boolean mineLoggedIn;
        /**
         * A page made primary before its fragment was added (the tab shown first, a new Mine page)
         * got its visible signal too early for onVisible to load: it gets it again once added.
         */
        private Fragment lateVisible;

        HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // An already added page got its visible signal in time, so only an unadded one is
            // recorded.
            if (object instanceof Fragment && !((Fragment) object).isAdded()) {
                lateVisible = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Resent only if the recorded page is still the visible one; the field is then
            // cleared, so each page is resent at most once.
            if (lateVisible != null && lateVisible.getUserVisibleHint()) {
                lateVisible.setUserVisibleHint(true);
            }
            lateVisible = null;
        }

        @Override
        public Fragment getItem(int position) {
            // e.g. after logout mineLoggedIn is true but isLoggedIn is false, so a
            // MineSimpleFragment replaces the MineFragment.
            if (position == 3 && (fragments[3] == null || mineLoggedIn != LoginHelper.isLoggedIn())) {
                mineLoggedIn = LoginHelper.isLoggedIn();
                fragments[3] = mineLoggedIn ? MineFragment.newInstance() : MineSimpleFragment.newInstance();
            } else if (fragments[position] == null) {
                switch (position) {
                    case 0:
                        fragments[0] = RealFragment.newInstance();
                        break;
                    case 1:
                        fragments[1] = GuessFragment.initViews();
                        break;
                    case 2:
                        fragments[2] = RankFragment.newInstance();
                        break;
                }
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Only the Mine page is replaced when the login state changes.
            if (object == fragments[3] && mineLoggedIn != LoginHelper.isLoggedIn()) {
                // Makes the pager remove this Mine page and call getItem(3) again, which builds
                // the page for the current state.
                return PagerAdapter.POSITION_NONE;
            }
            // Other pages, and a Mine page that still matches, keep their place.
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
