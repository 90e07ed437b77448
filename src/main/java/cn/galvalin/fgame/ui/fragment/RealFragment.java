/*
 * Shows one real-money product's detail in a swipe-refresh page. RealDetailPresenter loads the
 * data and hands it to showProductDetail, which fills the text views and keeps a Game that holds
 * only the start time and duration for the countdown. A GameRecordPoller built on that Game ticks
 * into onCountdownTick and ends with onRefreshTimeout, which marks the product finished. The
 * poller runs only while the page is visible and resumed, and onInvisible and onPause stop it. The
 * forecast and invest-record buttons read the account detail held by AccountDetailCache and branch
 * on its status to a dialog, a web page or the account overview.
 */
package cn.galvalin.fgame.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.BuildFlags;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.RealDetailPresenter;
import cn.galvalin.fgame.model.entity.Account;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.ProductDetail;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongAccountOverviewActivity;
import cn.galvalin.fgame.ui.base.SwipeRefreshFragment;
import cn.galvalin.fgame.util.AccountDetailCache;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.util.timer.GameRecordPoller;
import cn.galvalin.fgame.util.timer.PollListener;
import cn.galvalin.fgame.view.ProductDetailView;

/**
 * 实盘产品Fragment
 */
public class RealFragment extends SwipeRefreshFragment
    implements ProductDetailView, PollListener {

    /**
     * These fields are assigned by RealFragment$$ViewBinder. They must stay non-private so the
     * binder can write them, and they are null again after unbind.
     */
    @Bind(R.id.toolbar_title)
    TextView mTvTitle;

    @Bind(R.id.sub_title)
    TextView mTvSubTitle;

    @Bind(R.id.product_title)
    TextView mTvProductTitle;

    @Bind(R.id.product_start)
    TextView mTvProductStart;

    @Bind(R.id.product_end)
    TextView mTvProductEnd;

    @Bind(R.id.low_money_percent)
    TextView mTvLowMoneyRatio;

    @Bind(R.id.high_money_percent)
    TextView mTvHighMoneyRatio;

    @Bind(R.id.deadline)
    TextView mTvDeadline;

    @Bind(R.id.deadline_text)
    TextView mTvTimerText;

    @Bind(R.id.space)
    View mSpace;

    @Bind(R.id.real_tip_layout)
    View mRealTipLayout;

    /**
     * Latest detail from the presenter, null until the first showProductDetail. Visibility
     * callbacks use it to choose between load and refresh, and click handlers need it before they
     * act.
     */
    private ProductDetail mProductDetail;

    /**
     * Set by createPresenter, which also returns it to the base class. It is kept here so the
     * visibility callbacks can call load and refresh directly.
     */
    private RealDetailPresenter mPresenter;

    /** 倒计时 */
    private GameRecordPoller mCountDownTimer;

    /** 仅用于倒计时的Game，只设置开始时间和有效时长 */
    private Game mGame;

    public static RealFragment newInstance() {
        RealFragment fragment = new RealFragment();
        return fragment;
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_root, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_2, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setBackgroundColor(-1);
        setRefreshEnabled(true);

        // 拉取投入账户信息
        AccountDetailCache.getInstance().fetchAccountDetail(null);

        // When the real-tip preference is on, the tip banner takes the spacer's place. Otherwise
        // both views keep the visibility the layout gives them.
        if (AppPrefs.getPrefs().isRealTip()) {
            ViewHelper.setVisible(mSpace, false);
            ViewHelper.setVisible(mRealTipLayout, true);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new RealDetailPresenter();
        return mPresenter;
    }

    @Override
    public void onVisible() {
        super.onVisible();

        if (mProductDetail != null && !mProductDetail.isFinish()) {
            ViewHelper.setVisible(mTvTimerText, true);
            startCountdown();
        }

        if (mPresenter != null) {
            if (mProductDetail == null) {
                mPresenter.load();
            } else {
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats onVisible's work, but only when this page is the one the user sees. A resumed
        // background page therefore starts no timer and sends no request.
        if (isUserVisible()) {
            if (mProductDetail != null && !mProductDetail.isFinish()) {
                ViewHelper.setVisible(mTvTimerText, true);
                startCountdown();
            }

            if (mPresenter != null) {
                if (mProductDetail == null) {
                    mPresenter.load();
                } else {
                    mPresenter.refresh();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        stopCountdown();
    }

    @Override
    public void showProgress(String msg) {
        // The message is shown only in debug builds. The loading indicator ends at once, and both
        // presenter flags are reset to false, the same as in hideProgress.
        if (msg != null && BuildFlags.DEBUG_MODE) {
            showMessage(msg);
        }
        showLoadingEnd();

        if (mPresenter != null) {
            mPresenter.setLoaded(false);
            mPresenter.setLoading(false);
        }
    }

    @Override
    public void hideProgress() {
        showLoadingEnd();

        if (mPresenter != null) {
            mPresenter.setLoaded(false);
            mPresenter.setLoading(false);
        }
    }

    /**
     * 显示数据
     */
    @Override
    public void showProductDetail(ProductDetail data) {
        // mGame is created on the first detail and then updated in place on every later one.
        this.mProductDetail = data;
        if (mGame == null) {
            mGame = new Game();
        }
        mGame.initTime = data.initTime;
        // validSeconds is converted from seconds to milliseconds, so 90 becomes 90000. Multiplying
        // by 1000L makes Java do the arithmetic in long.
        mGame.validSeconds = data.validSeconds * 1000L;
        TextViews.setText(mTvTitle, data.productName);
        TextViews.setText(mTvSubTitle, data.productSerial);
        TextViews.setText(mTvProductTitle, String.format("预测%s指数涨跌", data.productIndexName));
        TextViews.setText(mTvLowMoneyRatio, String.format("%s资金看跌",
            NumberFormatter.formatPercent(data.seeDownMoneyPer, 1)));
        TextViews.setText(mTvHighMoneyRatio, String.format("%s资金看涨",
            NumberFormatter.formatPercent(data.seeUpMoneyPer, 1)));
        TextViews.setText(mTvProductStart, data.startDate);
        TextViews.setText(mTvProductEnd, data.endDate);

        // A finished product stops any countdown and shows the finished text with the timer label
        // hidden. An unfinished one starts the countdown only if the page is visible and attached;
        // otherwise onVisible or onResume start it later.
        if (data.isFinish()) {
            stopCountdown();
            TextViews.setText(mTvDeadline, getString(R.string.current_finished));
            ViewHelper.setVisible(mTvTimerText, false);
        } else if (isUserVisible() && isAdded()) {
            ViewHelper.setVisible(mTvTimerText, true);
            startCountdown();
        }
    }

    /**
     * Requires mGame, which only showProductDetail creates, so before the first detail arrives
     * this returns without starting anything.
     */
    protected void startCountdown() {
        if (mGame == null) {
            return;
        }

        // The old poller is detached before it is stopped, so none of its ticks reach this
        // fragment once the new poller is running.
        if (mCountDownTimer != null) {
            // 停止倒计时
            mCountDownTimer.setListener(null);
            mCountDownTimer.stop();
            mCountDownTimer = null;
        }

        mCountDownTimer = new GameRecordPoller(mGame);
        mCountDownTimer.setListener(this);
        // 开始倒计时
        mCountDownTimer.start();
    }

    /**
     * Can be called when no poller exists; in that case it only leaves mCountDownTimer null.
     */
    protected void stopCountdown() {
        if (mCountDownTimer != null) {
            // 移除监听
            mCountDownTimer.setListener(null);
            // 停止倒计时
            mCountDownTimer.stop();
        }
        mCountDownTimer = null;
    }

    // Methods below for view click

    @OnClick(R.id.forecast_high)
    void onForecastHighClick() {
        // The tracking event is sent before the login check, so it is logged even when the click
        // goes no further.
        EventTracker.onEvent(activity, "realtab_2_click");
        if (!LoginHelper.requireLogin(getActivity())) {
            return;
        }

        // Without a loaded detail the click does nothing. When the cache holds no account detail
        // yet, the user is asked to tap again instead.
        if (mProductDetail != null) {
            AccountDetail accountDetail = AccountDetailCache.getInstance().getAccountDetail();
            if (accountDetail == null) {
                ToastUtil.show(activity, R.string.try_click_again);
                return;
            }

            // NO_ACCOUNT shows the real-account dialog. LOGIN opens seeUpUrl unless the product is
            // finished, in which case it shows the finished toast. NOT_LOGIN shows the
            // login-expired dialog, and any other status is ignored.
            switch (accountDetail.accountStatus) {
                case Account.Status.NO_ACCOUNT:
                    Dialogs.showRealAccountDialog(getActivity(), accountDetail);
                    break;
                case Account.Status.LOGIN:
                    if (mProductDetail.isFinish()) {
                        showToastRes(R.string.current_finished);
                        break;
                    }
                    Navigator.openDingdongWeb(getActivity(), mProductDetail.seeUpUrl);
                    break;
                case Account.Status.NOT_LOGIN:
                    Dialogs.showLoginExpireDialogWithFlag(getActivity(), accountDetail, false);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.forecast_low)
    void onForecastLowClick() {
        // Follows the same steps as onForecastHighClick, but the LOGIN branch opens seeDownUrl.
        EventTracker.onEvent(activity, "realtab_1_click");
        if (!LoginHelper.requireLogin(getActivity())) {
            return;
        }

        if (mProductDetail != null) {
            AccountDetail accountDetail = AccountDetailCache.getInstance().getAccountDetail();
            if (accountDetail == null) {
                ToastUtil.show(activity, R.string.try_click_again);
                return;
            }

            switch (accountDetail.accountStatus) {
                case Account.Status.NO_ACCOUNT:
                    Dialogs.showRealAccountDialog(getActivity(), accountDetail);
                    break;
                case Account.Status.LOGIN:
                    if (mProductDetail.isFinish()) {
                        showToastRes(R.string.current_finished);
                        break;
                    }
                    Navigator.openDingdongWeb(getActivity(), mProductDetail.seeDownUrl);
                    break;
                case Account.Status.NOT_LOGIN:
                    Dialogs.showLoginExpireDialogWithFlag(getActivity(), accountDetail, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The three info links below need no login; each opens its URL only once a product detail has
     * loaded.
     */
    @OnClick(R.id.product_introduce)
    void onProductIntroduceClick() {
        EventTracker.onEvent(activity, "realtab_4_click");
        if (mProductDetail != null) {
            Navigator.openDingdongWeb(getActivity(), mProductDetail.productInfoUrl);
        }
    }

    @OnClick(R.id.safe_protect)
    void onSafeProtectClick() {
        EventTracker.onEvent(activity, "realtab_6_click");
        if (mProductDetail != null) {
            Navigator.openDingdongWeb(getActivity(), mProductDetail.safeUrl);
        }
    }

    @OnClick(R.id.earn_calculate)
    void onEarnCalculateClick() {
        EventTracker.onEvent(activity, "realtab_5_click");
        if (mProductDetail != null) {
            Navigator.openDingdongWeb(getActivity(), mProductDetail.earnRuleUrl);
        }
    }

    @OnClick(R.id.invest_record)
    void onInvestRecordClick() {
        EventTracker.onEvent(activity, "realtab_3_click");
        if (!LoginHelper.requireLogin(getActivity())) {
            return;
        }

        // Unlike the forecast buttons, this needs no product detail, and a missing account detail
        // ends the click silently with no toast.
        AccountDetail accountDetail = AccountDetailCache.getInstance().getAccountDetail();
        if (accountDetail == null) {
            return;
        }

        switch (accountDetail.accountStatus) {
            case Account.Status.NO_ACCOUNT:
                Dialogs.showRealAccountDialog(getActivity(), accountDetail);
                break;
            case Account.Status.LOGIN:
                openPage(DingdongAccountOverviewActivity.class);
                break;
            case Account.Status.NOT_LOGIN:
                Dialogs.showLoginExpireDialogWithFlag(getActivity(), accountDetail, false);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.real_tip_close)
    void onRealTipCloseClick() {
        // Hides the banner, restores the spacer and turns the preference off, so onActivityCreated
        // no longer shows the banner on later launches.
        ViewHelper.setVisible(mRealTipLayout, false);
        ViewHelper.setVisible(mSpace, true);
        AppPrefs.getPrefs().setRealTip(false);
    }

    @OnClick(R.id.real_tip_layout)
    void onRealTipClick() {
        // Opens a fixed page in the in-app web view, whatever the login or product state.
        Navigator.openWebView(getActivity(), "http://www.game.example/im/activity/sim/");
    }

    @Override
    public void onCountdownTick(long millisInFuture) {
        TextViews.setText(mTvDeadline, GameDisplayUtil.formatDuration(millisInFuture));
    }

    @Override
    public void onRefreshTimeout() {
        if (mGame != null) {
            mGame.status = 2;
        }
        if (mProductDetail != null) {
            mProductDetail.productStatus = ProductDetail.Status.FINISH;
        }
        TextViews.setText(mTvDeadline, getString(R.string.current_finished));
        ViewHelper.setVisible(mTvTimerText, false);
    }
}
