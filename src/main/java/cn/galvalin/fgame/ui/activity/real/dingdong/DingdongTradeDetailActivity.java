/*
 * Shows one trade, identified by a bill id, with a header of invested and earned money and the
 * product title, a list of key dates, and a footer with an agreement link. The bill id comes from
 * the intent built by newIntent and is passed to TradeDetailPresenter. showTradeDetail binds the
 * header, stores the agreement text, and replaces the key-date list shown by the adapter created
 * in setupListView.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.BillKeyDate;
import cn.galvalin.fgame.model.entity.TradeDetail;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.TradeDetailPresenter;
import cn.galvalin.fgame.view.TradeDetailView;
import cn.galvalin.fgame.ui.adapter.KeyDateAdapter;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.base.ListViewActivity;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import java.util.ArrayList;
import java.util.List;

public class DingdongTradeDetailActivity extends ListViewActivity implements TradeDetailView {

    private String billId;
    /**
     * Package-visible and set from each TradeDetail; it stays null until the first detail arrives.
     */
    String agreement;

    private TradeDetailPresenter tradePresenter;

    private DetailHeaderViewHolder headerViewHolder;
    private KeyDateAdapter keyDateAdapter;

    private List<BillKeyDate> keyDates = new ArrayList<>();

    public static Intent newIntent(Activity activity, String billId) {
        Intent intent = new Intent(activity, DingdongTradeDetailActivity.class);
        intent.putExtra("billId", billId);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Uses billId, which onCreate sets before calling super.onCreate.
        tradePresenter = new TradeDetailPresenter(billId);
        return tradePresenter;
    }

    @Override
    protected void setupListView(ListView listView) {
        super.setupListView(listView);

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.list_header_trade_detail, listView, false);
        listView.addHeaderView(headerView);
        headerViewHolder = new DetailHeaderViewHolder(headerView);

        View footerView = inflater.inflate(R.layout.list_footer_trade_detail, listView, false);
        listView.addFooterView(footerView);

        TextView tvAgreement = (TextView) footerView.findViewById(R.id.invest_agreement);
        // The agreement string resource is rendered as HTML, so its markup shows as styled text.
        tvAgreement.setText(Html.fromHtml(getString(R.string.read_agreement)));
        tvAgreement.setOnClickListener(new TradeDetailTabListener(this));

        // The adapter wraps keyDates itself, so showTradeDetail refreshes it by editing that list
        // and notifying.
        keyDateAdapter = new KeyDateAdapter(this, keyDates);
        setAdapter(keyDateAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        billId = Navigator.getStringExtra(getIntent(), "billId");

        super.onCreate(savedInstanceState);

        setTitle(R.string.trade_detail);

        // An empty or missing bill id finishes the activity, though super.onCreate has already run
        // by then.
        if (TextUtils.isEmpty(billId)) {
            finish();
        }
    }

    @Override
    public void showTradeDetail(TradeDetail tradeDetail) {
        headerViewHolder.bindTradeDetail(tradeDetail);

        agreement = tradeDetail.billAgreement;

        keyDates.clear();
        // A null or empty key-date list leaves the list cleared, so an earlier detail's dates
        // never linger.
        if (tradeDetail.billKeyDates != null && tradeDetail.billKeyDates.size() > 0) {
            keyDates.addAll(tradeDetail.billKeyDates);
        }

        keyDateAdapter.notifyDataSetChanged();
    }

    static class DetailHeaderViewHolder extends BindableHolder {
        @Bind(R.id.invest_money) TextView tvInvestMoney;
        @Bind(R.id.earn_money) TextView tvEarnMoney;
        @Bind(R.id.title_product_name) TextView tvTitleProductName;
        @Bind(R.id.product_name) TextView tvProductName;

        public DetailHeaderViewHolder(View view) {
            super(view);
        }

        public void bindTradeDetail(TradeDetail tradeDetail) {
            TextViews.setText(tvInvestMoney, NumberFormatter.formatYuan(tradeDetail.billMoney));
            // Earnings are shown as a signed amount only for bill status 2 or 3; any other status
            // shows "--".
            if (tradeDetail.billStatus == 3 || tradeDetail.billStatus == 2) {
                TextViews.setText(tvEarnMoney, NumberFormatter.formatSignedYuan(tradeDetail.earnMoney));
            } else {
                TextViews.setText(tvEarnMoney, "--");
            }

            String productName = ResourceUtil.getFormattedString(R.string.trade_product_name, tradeDetail.product.productIndexName);

            // The title text is the product's end date followed by the formatted product name.
            // billUpDown values 1 and 2 pick different HTML templates, and any other value leaves
            // the title view unchanged.
            String pn = tradeDetail.product.endDate + productName;
            if (tradeDetail.billUpDown == 1) {
                TextViews.setText(tvTitleProductName, Html.fromHtml(ResourceUtil.getFormattedString(R.string.trade_detail_high, pn)));
            } else if (tradeDetail.billUpDown == 2) {
                TextViews.setText(tvTitleProductName, Html.fromHtml(ResourceUtil.getFormattedString(R.string.trade_detail_low, pn)));
            }

            TextViews.setText(tvProductName, productName);

            // The earn-money color is set from earnMoney even when the text shows "--".
            TrendUtils.setChangeColor(tvEarnMoney, tradeDetail.earnMoney);
        }
    }
}
