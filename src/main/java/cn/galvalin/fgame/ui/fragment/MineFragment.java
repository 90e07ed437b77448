/*
 * Shows the "mine" tab for a signed-in user: a header with user info, the game-account diamond
 * balance, and a real-money account row whose layout switches with the account status. User data
 * comes from UserSessionManager. Account data comes from AccountDetailCache and from an
 * AccountDetailPresenter that calls back into showAccountDetail, which caches the result before
 * binding it. The first onVisible after initialization binds from the cache, and later visits and
 * resumes force a reload. dispatchEvent either refreshes at once or sets pendingRefresh for the
 * next onResume or onVisible.
 */
package cn.galvalin.fgame.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.common.widget.IconTabItem;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.AccountDetailPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GameRecordPresenter;
import cn.galvalin.fgame.view.AccountDetailView;
import cn.galvalin.fgame.view.LoadableView;
import cn.galvalin.fgame.model.entity.Account;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.game.GameAccountOverviewActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongAccountOverviewActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.base.SwipeRefreshFragment;
import cn.galvalin.fgame.ui.callback.RefreshListener;
import cn.galvalin.fgame.ui.holder.MineHeaderViewHolder;
import cn.galvalin.fgame.ui.widget.RedDotTextView;
import cn.galvalin.fgame.util.AccountDetailCache;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.UnreadCounter;
import cn.galvalin.fgame.util.analytics.EventTracker;

/**
 * 我的
 *
 */

public class MineFragment extends SwipeRefreshFragment
        implements AccountDetailView, LoadableView {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Bind(R.id.message_icon) IconTabItem mIconMessage;
    @Bind(R.id.setting_icon) IconTabItem mIconSetting;
    @Bind(R.id.create_dingdong_account_layout) View mCreateDingdongAccountLayout;
    @Bind(R.id.dingdong_layout) View mDingdongLayout;
    @Bind(R.id.game_account) RedDotTextView mTvGameAccount;
    @Bind(R.id.dingdong_account) RedDotTextView mTvDingdongAccount;
    @Bind(R.id.real_account_name) TextView mTvRealAccountName;
    @Bind(R.id.help_text) TextView mTvHelpText;

    /**
     * Kept from createPresenter so that setLoaded, reload and the refresh broadcast can reach the
     * game-record presenter.
     */
    private GameRecordPresenter presenter;
    private MineHeaderViewHolder headerViewHolder;

    private AccountDetailPresenter accountLoader;
    /**
     * False until the first visible pass after initialization; that pass binds from the cache, and
     * every later pass reloads.
     */
    private boolean accountLoaded;
    /**
     * Set when a user event arrives while the tab is hidden; the next onResume() or onVisible() call runs the deferred
     * refreshUserInfo and clears it.
     */
    private boolean pendingRefresh;
    /**
     * One listener serves both the message and settings icons and receives this fragment.
     */
    private SafeClickListener iconClickListener = new MineIconClickListener(this);

    @Override
    protected BasePresenter createPresenter() {
        // Assigning inside the return keeps a typed reference to the presenter that is handed to
        // the base class.
        return presenter = new GameRecordPresenter();
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Uses the bound icon fields, so this must run after binding has filled them.
        mIconMessage.setOnClickListener(iconClickListener);
        mIconSetting.setOnClickListener(iconClickListener);
        initHelpText();
    }

    private void initHelpText() {
        SpannableString helpText = new SpannableString("遇到问题？帮助中心帮你解决");
        // The text is 13 characters long, so the span runs from 13 - 8 = 5 to 13 - 4 = 9, covering
        // the four characters 帮助中心.
        helpText.setSpan(new HelpCenterSpan(this), helpText.length() - 8, helpText.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHelpText.setLinksClickable(true);
        // LinkMovementMethod routes touches on the text to clickable spans; without it, taps on
        // the span do nothing.
        mTvHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        mTvHelpText.setText(helpText);
    }

    private void refreshUserInfo(){
        refreshMessageTip();
        /**
         * 用户信息显示
         */
        User user = UserSessionManager.getInstance().getUser();
        // The holder exists only after createContentView has run.
        if (headerViewHolder != null) headerViewHolder.bindUser(user);
        // bindGameAccount reads user fields directly, so this path relies on getUser returning a
        // user.
        bindGameAccount(user);
    }

    /**
     * 资产
     * 游戏账户
     *
     * @param user
     */
    private void bindGameAccount(User user) {
        // The diamond suffix is appended to whatever formatInteger returns, and the red dot
        // mirrors ydtAccountNews.
        TextViews.setText(this.mTvGameAccount, NumberFormatter.formatInteger(user.diamondNum) + " 钻石");
        mTvGameAccount.setDotDisplay(user.ydtAccountNews);
    }

    // 根据账户状态切换显示
    private void bindAccountDetail(AccountDetail account) {
        // A null layout field means the views are not bound yet or have been unbound, so binding
        // is skipped; a status matching none of the three cases changes nothing.
        if (account == null || mCreateDingdongAccountLayout == null) return;
        switch(account.accountStatus) {
            // With no account, the create-account block is shown and the account row is hidden.
            case Account.Status.NO_ACCOUNT:
                TextViews.setText(this.mTvRealAccountName, account.accountName);
                ViewHelper.setVisible(mCreateDingdongAccountLayout, true);
                ViewHelper.setVisible(mDingdongLayout, false);
                break;
            // When logged in, the balance goes through formatYuan and the dot follows hasNews.
            case Account.Status.LOGIN:
                TextViews.setText(this.mTvRealAccountName, account.accountName);
                TextViews.setText(this.mTvDingdongAccount, NumberFormatter.formatYuan(account.enableMoney) );
                this.mTvDingdongAccount.setDotDisplay(account.hasNews);
                ViewHelper.setVisible(mCreateDingdongAccountLayout, false);
                ViewHelper.setVisible(mDingdongLayout, true);
                break;
            case Account.Status.NOT_LOGIN:
                TextViews.setText(this.mTvRealAccountName, account.accountName);
                TextViews.setText(this.mTvDingdongAccount, "");
                // NOT_LOGIN clears hasNews on the passed detail object as well as hiding the dot,
                // and blanks the balance text.
                account.hasNews = false;
                this.mTvDingdongAccount.setDotDisplay(false);
                ViewHelper.setVisible(mCreateDingdongAccountLayout, false);
                ViewHelper.setVisible(mDingdongLayout, true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The deferred event refresh runs first; the forced account reload follows only when the
        // tab is visible to the user.
        refreshIfPending();
        if (isUserVisible()) loadAccountDetail();
    }

    private void refreshIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshUserInfo();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        View header = view.findViewById(R.id.mine_header);
        headerViewHolder = new MineHeaderViewHolder(header);
        return view;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (! initialized) return;
        // On later visits, any deferred event refresh is applied and the account detail is
        // reloaded.
        if (accountLoaded) {
            refreshIfPending();
            loadAccountDetail();
        } else {
            // The flag is set first so that any later onVisible takes the reload branch instead of
            // repeating this setup.
            accountLoaded = true;
            showLoadingEnd();
            refreshUserInfo();

            // getOrFetch(false) may return null; in that case the presenter load fills the row
            // through showAccountDetail.
            AccountDetail account = AccountDetailCache.getInstance().getOrFetch(false);
            if (account != null) {
                bindAccountDetail(account);
            } else {
                loadAccountDetail();
            }
            // Case 3 in dispatchEvent checks this flag before reloading game records.
            presenter.setLoaded(true);
        }
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout attributes are not turned into
        // layout params here.
        return inflater.inflate(R.layout.fragment_mine_root, null);
    }

    /**
     * 消息提醒
     */
    private void refreshMessageTip() {
        // The message tip shows only when the unread system message count is above zero.
        mIconMessage.setHasTip(UnreadCounter.getInstance().getSystemMsgCount() > 0);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        // Pull-to-refresh both broadcasts through the game-record presenter and forces an account
        // detail reload.
        presenter.sendRefreshBroadcast();
        loadAccountDetail();
    }

    /**
     * 账户信息
     */
    private void loadAccountDetail() {
        // Created once with argument 1 and reused; onDestroyView() detaches it, so it is re-attached here on
        // the next load.
        if (accountLoader == null) accountLoader = new AccountDetailPresenter(1);
        if (! accountLoader.isViewAttached()) accountLoader.attachView(this);
        // Every load sets forceRefresh, so visits, resumes and pulls all request fresh account
        // data.
        accountLoader.setForceRefresh(true);
        accountLoader.refresh();
    }

    @OnClick(R.id.create_dingdong_account_btn)
    void onCreateDingdongAccountClick() {
        AccountDetail account = AccountDetailCache.getInstance().getAccountDetail();
        // Only the NO_ACCOUNT state opens the registration web page with accountRegUrl; other
        // states or an empty cache do nothing.
        if (account != null && account.accountStatus == Account.Status.NO_ACCOUNT) {
            Navigator.openDingdongWeb(getActivity(), account.accountRegUrl);
        }
    }

    @OnClick(R.id.dingdong_layout)
    void onDingdongAccountClick() {
        AccountDetail account = AccountDetailCache.getInstance().getAccountDetail();
        // The overview page opens only when a cached detail exists, but the tracking event below
        // fires in either case.
        if (account != null) {
            openPage(DingdongAccountOverviewActivity.class);
            if (activity instanceof RefreshListener){
                ((RefreshListener)activity).onRefresh();
            }
        }
        EventTracker.onEvent(activity, "mytab_16_click");
    }

    @OnClick(R.id.game_layout)
    void onGameAccountClick() {
        openPage(GameAccountOverviewActivity.class);
        // Clears the news flag on the session user and hides the dot, so the dot stays off until
        // user data sets the flag again.
        UserSessionManager.getInstance().getUser().ydtAccountNews = false;
        mTvGameAccount.setDotDisplay(false);
        if (activity instanceof RefreshListener){
            ((RefreshListener)activity).onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (accountLoader != null) accountLoader.detachView(false);
    }

    @Override
    public void dispatchEvent(int event, Object data) {
        // The base class handles each event first; event codes not listed in the switch are
        // ignored here.
        super.dispatchEvent(event, data);
        switch(event) {
            case 1:
            case 4:
                // Refresh now if visible, otherwise defer to onResume() or onVisible(); events 1, 4 and 2 are all
                // handled this way.
                if (isUserVisible()) {
                    refreshUserInfo();
                    pendingRefresh = false;
                } else {
                    pendingRefresh = true;
                }
                break;
            case 2:
                if (isUserVisible()) {
                    refreshUserInfo();
                    pendingRefresh = false;
                } else {
                    pendingRefresh = true;
                }
                break;
            case 3:
                // Game records reload only after onVisible has marked the presenter loaded.
                if (presenter != null && presenter.isLoaded()) presenter.reload();
                break;
            case 6:
                // Event 6 rebinds from the cache only while the tab is visible.
                if (isUserVisible()) bindAccountDetail(AccountDetailCache.getInstance().getAccountDetail());
                break;
        }
    }

    @Override
    public void showAccountDetail(AccountDetail account) {
        // The detail is cached before binding, so the click handlers and event 6 read the same
        // data that is on screen.
        AccountDetailCache.getInstance().setAccountDetail(account);
        bindAccountDetail(account);
        if (activity instanceof RefreshListener){
            ((RefreshListener)activity).onRefresh();
        }
    }
}
