/*
 * Shows one real account: a header with the available cash and detail, cash and charge actions, a
 * paged list of records, and a floating invest button. AccountDetailPresenter loads the account.
 * showAccountDetail binds the header and only then marks RealRecordPresenter ready and loads
 * records, whose pages arrive in showRealRecords. A local broadcast receiver, registered at
 * creation and unregistered on destroy, re-applies the cached AccountDetail when an update action
 * arrives after the first load.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.RealRecord;
import cn.galvalin.fgame.model.response.RealRecordResponse;
import cn.galvalin.fgame.presenter.AccountDetailPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.presenter.RealRecordPresenter;
import cn.galvalin.fgame.view.AccountDetailView;
import cn.galvalin.fgame.view.RealRecordView;
import cn.galvalin.fgame.ui.adapter.RealRecordAdapter;
import cn.galvalin.fgame.ui.base.BaseListFragment2;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.util.AccountDetailCache;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class DingdongAccountOverviewActivity extends BaseListFragment2 implements AccountDetailView, RealRecordView {

    private AccountDetailPresenter accountPresenter;
    private RealRecordPresenter recordPresenter;

    private DingdongAccountHeaderViewHolder headerViewHolder;
    private TextView investButton;

    private View emptyFooter;

    private AccountUpdateReceiver accountReceiver;

    private List<RealRecord> records = new ArrayList<>();

    private int emptyFooterHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("");

        setupListView();

        registerAccountReceiver();
    }

    private void setupListView() {
        ListView listView = initViews();

        listView.setPadding(0, 0, 0, DensityUtil.dp2px(this, 68));

        LayoutInflater inflater = LayoutInflater.from(this);

        View headerView = inflater.inflate(R.layout.activity_dingdong_account_header, listView, false);
        headerViewHolder = new DingdongAccountHeaderViewHolder(headerView);
        listView.addHeaderView(headerView);

        // empty footer
        emptyFooter = inflater.inflate(R.layout.footer_empty_record, listView, false);
        // The empty footer is added once and never removed; updateFooterHeight instead switches
        // its height between the placeholder height and 1px.
        listView.addFooterView(emptyFooter);

        emptyFooterHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);

        // The adapter wraps the records field itself, so showRealRecords changes that list in
        // place and then calls notifyDataChanged.
        setAdapter(new RealRecordAdapter(this, records));

        // The invest button is added to the root view's parent rather than to the list, so it sits
        // outside the scrolling content. If that parent is not a ViewGroup, investButton stays
        // null.
        ViewParent parent = getRootView().getParent();
        if (parent instanceof ViewGroup) {
            investButton = (TextView) inflater.inflate(R.layout.textview_user_action, (ViewGroup) parent, false);
            investButton.setText(R.string.start_invest);
            investButton.setOnClickListener(new SwitchHomeTabListener(this));

            ((ViewGroup) parent).addView(investButton);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Both this presenter and the one in createListPresenter are built with the same argument,
        // 1.
        accountPresenter = new AccountDetailPresenter(1);
        return accountPresenter;
    }

    @Override
    public PagedListPresenter createListPresenter() {
        recordPresenter = new RealRecordPresenter(1);
        return recordPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterAccountReceiver();
    }

    private void registerAccountReceiver() {
        // The null check keeps a second call from registering another receiver.
        if (accountReceiver == null) {
            accountReceiver = new AccountUpdateReceiver();

            IntentFilter filter = new IntentFilter("cn.galvalin.fgame.action.update_real_account");
            LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, filter);
        }
    }

    private void unregisterAccountReceiver() {
        if (accountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        }
    }

    @Override
    public void showAccountDetail(AccountDetail accountDetail) {
        setTitle(accountDetail.accountName);

        headerViewHolder.bindAccount(accountDetail);

        // Records load only after the account has arrived. Because setReady and load run on every
        // account delivery, including those from the broadcast receiver, each update reloads the
        // records.
        recordPresenter.setReady(true);
        recordPresenter.load();

        ViewHelper.setVisible(investButton, true);

        // Login state is checked on each delivery, so an account that is not logged in raises the
        // expiry dialog every time showAccountDetail runs.
        if (!accountDetail.isLogin()) {
            Dialogs.showLoginExpireDialog(this, accountDetail);
        }
    }

    @Override
    public void showRealRecords(RealRecordResponse response, int page) {
        if (recordPresenter.isFirstPage(page)) {
            records.clear();
        }

        // Responses the presenter judges empty add nothing; on a first page that leaves records
        // empty and brings up the placeholder footer.
        if (!recordPresenter.isRecordEmpty(response)) {
            records.addAll(response.getRecords());
        }

        notifyDataChanged();

        // empty record placeholder
        updateFooterHeight();
    }

    private void updateFooterHeight() {
        ViewGroup.LayoutParams params = emptyFooter.getLayoutParams();
        // With no records the footer takes the placeholder height; otherwise it shrinks to 1px.
        // setLayoutParams is called only when the height actually changes, avoiding needless
        // relayouts.
        if (records.size() == 0) {
            if (params.height != emptyFooterHeight) {
                params.height = emptyFooterHeight;
                emptyFooter.setLayoutParams(params);
            }
        } else {
            if (params.height != 1) {
                params.height = 1;
                emptyFooter.setLayoutParams(params);
            }
        }
    }

    /**
     * Listens for the local update action. It acts only after the account presenter has loaded
     * once and while its view is attached, and then re-renders from the cached AccountDetail,
     * skipping a null cache entry.
     */
    class AccountUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.galvalin.fgame.action.update_real_account".equals(intent.getAction())) {
                if (accountPresenter != null && accountPresenter.isLoaded() && accountPresenter.isViewAttached()) {
                    AccountDetail detail = AccountDetailCache.getInstance().getAccountDetail();
                    if (detail != null) {
                        showAccountDetail(detail);
                    }
                }
            }
        }
    }

    /**
     * Header holder whose fields are bound by the matching ViewBinder; bindAccount keeps the
     * AccountDetail that the click handlers read.
     */
    class DingdongAccountHeaderViewHolder extends BaseViewHolder {
        @Bind(R.id.available_cash) TextView tvAvailableCash;
        AccountDetail accountDetail;

        public DingdongAccountHeaderViewHolder(View view) {
            super(view);
        }

        void bindAccount(AccountDetail accountDetail) {
            this.accountDetail = accountDetail;

            TextViews.setText(tvAvailableCash, NumberFormatter.formatYuan(accountDetail.enableMoney));
        }

        @OnClick(R.id.account_detail) void onAccountDetailClick() {
            // Opens the account detail list with this account under the account extra, which
            // DingdongAccountDetailActivity reads in onCreate.
            Intent intent = new Intent(getActivity(), DingdongAccountDetailActivity.class);
            intent.putExtra("account", accountDetail);
            startActivity(intent);

            EventTracker.onEvent(getActivity(), "mytab_17_click");
        }

        @OnClick(R.id.cash) void onCashClick() {
            // With zero or negative available money, a tip dialog is shown instead of opening the
            // cash page; the event is logged either way.
            if (accountDetail.enableMoney <= 0) {
                String title = ResourceUtil.getString(R.string.tip);
                String message = ResourceUtil.getString(R.string.no_enable_money);
                Dialogs.showConfirmDialog(getActivity(), title, message, null);
            } else {
                Navigator.openDingdongWeb(getActivity(), accountDetail.cashUrl);
            }

            EventTracker.onEvent(getActivity(), "mytab_18_click");
        }

        @OnClick(R.id.charge) void onChargeClick() {
            Navigator.openDingdongWeb(getActivity(), accountDetail.chargeUrl);

            EventTracker.onEvent(getActivity(), "mytab_19_click");
        }
    }
}
