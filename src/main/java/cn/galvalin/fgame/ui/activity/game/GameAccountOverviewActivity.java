/*
 * Shows the signed-in user's diamond totals in a list header above a paged list of game records,
 * with a play-game button added beside the list in the root view's parent. DiamondPresenter, built
 * for the session user, delivers record pages to showGameRecords and the gift-shop link to
 * showDuiBa. Opening the shop sets needRefresh, so the next onResume registers a local receiver
 * and broadcasts a pull request, and the receiver rebinds the header on the success action. Guide
 * overlays are chained through GuidePreferences keys: giving first, then shop, then the record
 * list.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.guideview.prefs.GuidePreferences;
import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.NetworkUtil;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.DiamondPresenter;
import cn.galvalin.fgame.model.entity.DiamondDuiBa;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.ui.activity.diamond.DiamondGivingActivity;
import cn.galvalin.fgame.ui.activity.diamond.DiamondRecordActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.adapter.GameRecordAllAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.base.LoadMoreListViewActivity;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;
import cn.galvalin.fgame.ui.widget.NormalLoadMoreListView;
import cn.galvalin.fgame.util.GuideViewHelper;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.view.DiamondDuiBaView;
import cn.galvalin.fgame.view.GameRecordsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameAccountOverviewActivity extends LoadMoreListViewActivity implements DiamondDuiBaView, GameRecordsView {


    /**
     * Assigned in createPresenter and used by showGameRecords and the shop click.
     */
    DiamondPresenter accountPresenter;

    /**
     * Registered lazily in onResume and unregistered in onDestroy; it rebinds the header from the
     * session user on each success broadcast.
     */
    class RefreshUserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.galvalin.fgame.action.refresh_user_info_success".equals(intent.getAction())) {
                headerHolder.bindUser(UserSessionManager.getInstance().getUser());
            }
        }
    }

    private GameAccountHeaderViewHolder headerHolder;
    private TextView playGameButton;
    private NormalLoadMoreListView recordListView;
    private GameRecordAllAdapter recordAdapter;
    private List<GameRecord> records = new ArrayList<GameRecord>();
    private RefreshUserInfoReceiver refreshReceiver;
    /**
     * Set by showDuiBa just before the shop opens; onResume reads it and clears it, so one shop
     * visit causes one refresh request.
     */
    private boolean needRefresh;

    private View footerView;
    /**
     * Pixel height given to the footer while the record list is empty; otherwise the footer is set
     * to 1 pixel.
     */
    private int footerEmptyHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.game_yt);
        // guideHelper is read later by showGuides, showGameRecords and the guide conditions.
        guideHelper = new GuidePreferences(this);
        setupViews();
    }


    private void setupViews() {
        recordListView = (NormalLoadMoreListView) getListView();
        recordListView.setPadding(0, 0, 0, DensityUtil.dp2px(this, 68));
        recordListView.setDividerHeight(0);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list for layout params but not attached; addHeaderView does the
        // attaching.
        View headerView = inflater.inflate(R.layout.activity_game_account_header, recordListView, false);
        headerHolder = new GameAccountHeaderViewHolder(headerView);
        // Filled from the session user at once; later values arrive through
        // RefreshUserInfoReceiver.
        headerHolder.bindUser(UserSessionManager.getInstance().getUser());

        recordListView.addHeaderView(headerView);

        footerView = inflater.inflate(R.layout.footer_empty_record, recordListView, false);
        recordListView.addFooterView(footerView);
        footerEmptyHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);

        recordAdapter = new GameRecordAllAdapter(this, records);
        setAdapter(recordAdapter);

        // The button goes into the root view's parent rather than the list. When that parent is
        // not a ViewGroup, no button is created and playGameButton stays null.
        ViewParent parent = getRootView().getParent();
        if (parent instanceof ViewGroup) {
            playGameButton = (TextView) inflater.inflate(R.layout.textview_user_action, (ViewGroup) parent, false);
            playGameButton.setText(R.string.play_game);
            playGameButton.setOnClickListener(new AccountSwitchTabCallback(this));
            ((ViewGroup) parent).addView(playGameButton);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter keeps the user fetched at creation time.
        accountPresenter = new DiamondPresenter(UserSessionManager.getInstance().getUser());
        return accountPresenter;
    }

    @Override
    public void showLoadingEnd() {
        super.showLoadingEnd();
        // Each time loading ends, the header decides which diamond guide, if any, to show.
        headerHolder.showGuides();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            // Cleared first so later resumes without another shop visit send nothing.
            needRefresh = false;
            // Only one receiver is ever registered, and only on the first resume after a shop
            // visit; success broadcasts sent before that are not received here.
            if (refreshReceiver == null) {
                refreshReceiver = new RefreshUserInfoReceiver();
                IntentFilter filter = new IntentFilter("cn.galvalin.fgame.action.refresh_user_info_success");
                LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
            }

            // refresh user info
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if the shop was opened during this activity's life.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * 钻石明细页面 更像是一个 游戏记录页
     */
    @Override
    public void showGameRecords(GameRecordResponse response, int page) {
        // A first page replaces the list and later pages append; an empty response still hides
        // loading and updates the footer.
        if (accountPresenter.isFirstPage(page)) {
            records.clear();
        }
        if (!accountPresenter.isEmptyResponse(response)) {
            Collections.addAll(records, response.getRecords());
        }
        recordListView.hideLoading();
        recordAdapter.notifyDataSetChanged();
        updateFooterHeight();

        // The button is made visible after any page has loaded, empty or not.
        ViewHelper.setVisible(playGameButton, true);

        // The record-list guide is scheduled only after a first page, once the giving and shop
        // guides are recorded as shown and the record guide is not, and only if onKeyboardHidden
        // has not already shown it.
        if (accountPresenter.isFirstPage(page) && !guideShown &&
                guideHelper.isShown("fgameDIAMOND_GIVING") &&
                guideHelper.isShown("fgameDIAMOND_SHOP") &&
                !guideHelper.isShown("fgameMINE_GAME_RECORD_LIST")) {   // 游戏记录 列表指引
            recordListView.postDelayed(new GameAccountRefreshTask(this), 500);
        }
    }

    /**
     * With 0 records the footer takes footerEmptyHeight; with 1 or more it shrinks to 1 pixel.
     * setLayoutParams is called only when the height actually changes.
     */
    private void updateFooterHeight() {
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        if (records.size() == 0) {
            if (params.height != footerEmptyHeight) {
                params.height = footerEmptyHeight;
                footerView.setLayoutParams(params);
            }
        } else {
            if (params.height != 1) {
                params.height = 1;
                footerView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void showDuiBa(DiamondDuiBaResponse response) {
        // A null result does nothing: no navigation and no refresh flag.
        DiamondDuiBa result = response.getResult();
        if (result != null) {
            final String url = result.url;
            // The flag is set before navigating so the following onResume pulls fresh diamond
            // totals.
            needRefresh = true;
            Navigator.openGiftShop(this, url);
        }
    }

    /**
     * Inner holder for the header row; it uses the activity's guideHelper and accountPresenter
     * directly.
     */
    class GameAccountHeaderViewHolder extends BaseViewHolder {
        final GameAccountOverviewActivity activity = GameAccountOverviewActivity.this;

        @Bind(R.id.total_diamonds_tv)
        TextView tvTotalDiamond;
        @Bind(R.id.weekly_diamond_earn_tv)
        TextView tvWeeklyEarnDiamond;

        @Bind(R.id.get_diamond)
        View vGetDiamond;
        @Bind(R.id.diamond_shop)
        View vDiamondShop;
        @Bind(R.id.record_tv)
        TextView tvRecordType;
        /**
         * Labels shown in the record-type bottom menu, passed to the dialog in this order.
         */
        String[] filterNames = new String[]{"全部场次","指数预测","涨跌预测","区间预测","主题预测"};

        GameAccountHeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The first check shows the giving guide on vGetDiamond while its key is unset. The second
         * shows the shop guide only once the giving key reads as shown and the shop key does not,
         * so the two guides normally appear on separate calls.
         */
        void showGuides() {
            if (!guideHelper.isShown("fgameDIAMOND_GIVING")) {
                GuideViewHelper.showGuideAlt(getActivity(), vGetDiamond,
                        "fgameDIAMOND_GIVING", "想拿更多钻石,猛戳这里",
                        new AccountGuideCallback(this));
            }
            if (guideHelper.isShown("fgameDIAMOND_GIVING")
                    && !guideHelper.isShown("fgameDIAMOND_SHOP")) {
                GuideViewHelper.showGuideAlt(getActivity(), vDiamondShop,
                        "fgameDIAMOND_SHOP", "累积的钻石别忘了在这里兑换奖品哟",
                        new GameAccountRefreshCallback(this));
            }
        }

        @OnClick(R.id.diamond_detail)
        void onDiamondDetailClick() {
            openActivity(DiamondRecordActivity.class);
            EventTracker.onEvent(getActivity(), "mytab_6_click");
        }

        @OnClick(R.id.get_diamond)
        void onGetDiamondClick() {
            openActivity(DiamondGivingActivity.class);
            EventTracker.onEvent(getActivity(), "mytab_9_click");
        }

        @OnClick(R.id.diamond_shop)
        void onDiamondShopClick() {
            // Offline, a toast replaces the request; the click event is tracked either way.
            if (NetworkUtil.isNetworkAvailable(GameApplication.getGameApp())) {
                accountPresenter.loadDiamondInfo();
            } else {
                ToastUtil.show(GameApplication.getGameApp(), R.string.network_unavailable);
            }
            EventTracker.onEvent(getActivity(), "mytab_8_click");
        }

        @OnClick(R.id.record_tv)
        void onRecordTypeClick() {
            BottomMenuDialog dialog = new BottomMenuDialog(getActivity());
            // The dialog lists filterNames, and a RecordTypeClickListener built from this holder
            // and the dialog receives the choice.
            dialog.addOptions(filterNames,new RecordTypeClickListener(this,dialog));
            dialog.show();
            EventTracker.onEvent(getActivity(), "mytab_7_click");
        }

        void bindUser(User user) {
            // diamondNum and weekDiamondEarn are widened to double for formatInteger.
            TextViews.setText(tvTotalDiamond, NumberFormatter.formatInteger((double) user.diamondNum));

            String text = NumberFormatter.formatInteger((double) user.weekDiamondEarn);
            // Only a positive weekly gain gets a plus sign: 120 becomes "+120", while 0 gets no
            // prefix.
            if (user.weekDiamondEarn > 0) {
                text = "+" + text;
            }
            TextViews.setText(tvWeeklyEarnDiamond, text);

            // The text colour follows the sign of the weekly gain.
            TrendUtils.setChangeColor(tvWeeklyEarnDiamond, user.weekDiamondEarn);
        }
    }


    private GuidePreferences guideHelper;
    /**
     * Set once the record-list guide has been shown here, so showGameRecords does not schedule it
     * again.
     */
    private boolean guideShown;

    /**
     * Anchors the record-list guide on list child 1, the first row after the header when the list
     * is at the top. It does nothing when there are no records or that child is not laid out.
     */
    public void onKeyboardHidden() {
        if (records.size() > 0) {
            View itemView = getListView().getChildAt(1);
            if (itemView != null) {
                guideShown = true;
                GuideViewHelper.showGuideAlt(getActivity(), itemView,
                        "fgameMINE_GAME_RECORD_LIST", "每期游戏清晰记录，钻石盈亏一目了然", null);
            }
        }
    }
}
