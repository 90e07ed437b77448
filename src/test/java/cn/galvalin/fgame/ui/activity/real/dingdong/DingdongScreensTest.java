/*
 * Exercises three Dingdong screens against the server. The account overview shows the available
 * cash and a paged record list that grows from five to six rows on scroll. Its cash and charge
 * buttons open DingdongWebActivity pages, and start invest broadcasts a home-tab switch before
 * closing. The account detail groups cash records by month into a CashRecordAdapter, and a test
 * drives showCashRecords directly to check how groups form across pages. The trade detail shows a
 * bill's amounts and rows and opens its agreement page.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.CashRecord;
import cn.galvalin.fgame.model.response.CashRecordResponse;
import cn.galvalin.fgame.ui.adapter.CashRecordAdapter;

import org.junit.Test;

import java.util.Arrays;

/**
 * The Dingdong screens: account overview (cash, cash-out and top-up pages, paged records, start
 * invest), cash flow grouped by month, and a trade's detail.
 */
public class DingdongScreensTest extends AppTest {

    /**
     * Returns the adapter without header and footer wrapping, so counts refer to data rows; a
     * plain adapter is returned as is.
     */
    private static ListAdapter wrapped(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Depth-first search in child order that returns the first ListView met, or null when the tree
     * has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails if the last start was not DingdongWebActivity, and with a NullPointerException if
     * nothing was started.
     */
    private static String openedUrl() {
        Intent next = Host.nextStarted();
        assertEquals(DingdongWebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void accountOverview() {
        Host.storeSession("tok-10001");
        DingdongAccountOverviewActivity overview = Host.launch(DingdongAccountOverviewActivity.class);
        View root = overview.getWindow().getDecorView();
        ListView list = overview.initViews();
        // The wait needs both the formatted cash text and five data rows, because the account and
        // its records load separately.
        Host.await("the account and its first records", () -> "¥1,280.50".equals(text(root, R.id.available_cash))
                && wrapped(list) != null && wrapped(list).getCount() == 5);

        // Scrolling to the end loads the next page.
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) list;
        scroll.onScroll(list, 0, list.getCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.await("the second page", () -> wrapped(list).getCount() == 6);

        Host.click(root, R.id.cash);
        assertTrue(openedUrl().endsWith("dingdong/cash"));
        Host.click(root, R.id.charge);
        assertTrue(openedUrl().endsWith("dingdong/charge"));

        // A one-element array lets the anonymous receiver record the broadcast's position for the
        // test to read.
        int[] position = {-1};
        LocalBroadcastManager.getInstance(overview).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                position[0] = intent.getIntExtra("position", -1);
            }
        }, new IntentFilter("cn.galvalin.fgame.action.switch_home_tab"));
        TextView invest = Host.withText(root, overview.getString(R.string.start_invest));
        assertTrue(invest.isShown());
        invest.performClick();
        // The local broadcast is delivered only once the main looper runs, so the position is read
        // after Host.idle().
        Host.idle();
        assertEquals(0, position[0]);
        assertTrue(overview.isFinishing());
    }

    /** The account detail screen, once its cash records came. */
    private static DingdongAccountDetailActivity openCashFlow() {
        Host.storeSession("tok-10001");
        AccountDetail account = new AccountDetail();
        account.accountType = 1;
        Intent intent = new Intent(Host.app(), DingdongAccountDetailActivity.class).putExtra("account", account);
        DingdongAccountDetailActivity detail = Host.launch(DingdongAccountDetailActivity.class, intent);
        ListView list = findList(detail.getWindow().getDecorView());
        // The adapter turns into a CashRecordAdapter only once the records have come, which is how
        // readiness is detected.
        Host.await("the cash records", () -> wrapped(list) instanceof CashRecordAdapter);
        return detail;
    }

    @Test
    public void cashFlowGroupedByMonth() {
        DingdongAccountDetailActivity detail = openCashFlow();
        ListView list = findList(detail.getWindow().getDecorView());
        CashRecordAdapter adapter = (CashRecordAdapter) wrapped(list);
        // Page 1: three April records and two March ones, each month led by its header row.
        assertEquals(2, adapter.computeSectionCount());
        assertEquals(3, adapter.getItemCount(0));
        assertEquals(2, adapter.getItemCount(1));
        assertEquals(7, adapter.getCount());
        assertTrue(Host.visibleTexts(detail).contains("2024年04月"));
    }

    /** The grouping rule: months in first-seen order, each month's records in list order, pages added up. */
    @Test
    public void monthGroupingRule() {
        DingdongAccountDetailActivity detail = openCashFlow();
        ListView list = findList(detail.getWindow().getDecorView());

        // recordTime is given in seconds, and each record's id is its own timestamp, so all four
        // are distinct.
        CashRecord april1 = record(1712000000L);   // 2024-04-01
        CashRecord march = record(1710000000L);    // 2024-03-09
        CashRecord april2 = record(1713000000L);   // 2024-04-13
        CashRecord may = record(1715000000L);      // 2024-05-06
        // On page 1, april1 opens section 0 and march opens section 1. april2 then joins section 0
        // after april1 instead of starting a new section.
        detail.showCashRecords(response(april1, march, april2), 1);
        CashRecordAdapter adapter = (CashRecordAdapter) wrapped(list);
        assertEquals(2, adapter.computeSectionCount());
        assertEquals(Arrays.asList(april1, april2), Arrays.asList(adapter.getRecord(0, 0), adapter.getRecord(0, 1)));
        assertEquals(march, adapter.getRecord(1, 0));

        // A later page adds its records to the months already shown.
        detail.showCashRecords(response(may, april1), 2);
        // may opens a third section after the existing two. april1 joins section 0 a second time,
        // so that section holds three entries and repeated records are not merged.
        assertEquals(3, adapter.computeSectionCount());
        assertEquals(3, adapter.getItemCount(0));
        assertEquals(may, adapter.getRecord(2, 0));

        // Page 1 again starts over.
        detail.showCashRecords(response(may), 1);
        // The same adapter instance is reused, and page 1 replaces everything it held, leaving
        // only may's month.
        assertEquals(1, adapter.computeSectionCount());
    }

    /**
     * Fills only the time and id, the fields the month grouping and equality checks rely on here.
     */
    private static CashRecord record(long seconds) {
        CashRecord r = new CashRecord();
        r.recordTime = seconds;
        r.recordId = String.valueOf(seconds);
        return r;
    }

    private static CashRecordResponse response(CashRecord... records) {
        CashRecordResponse response = new CashRecordResponse();
        response.setRecords(Arrays.asList(records));
        return response;
    }

    @Test
    public void tradeDetail() {
        Host.storeSession("tok-10001");
        Intent intent = new Intent(Host.app(), DingdongTradeDetailActivity.class).putExtra("billId", "DD1004");
        DingdongTradeDetailActivity trade = Host.launch(DingdongTradeDetailActivity.class, intent);
        View root = trade.getWindow().getDecorView();
        // The wait is keyed on the invested amount, which appears once the trade has loaded. A
        // loss is then shown with the minus sign before the currency sign.
        Host.await("the trade", () -> "¥800.00".equals(text(root, R.id.invest_money)));
        assertEquals("-¥16.00", text(root, R.id.earn_money));
        assertTrue(text(root, R.id.title_product_name).startsWith("2024-04-05"));
        // Four data rows are listed for this bill.
        assertEquals(4, wrapped(findList(root)).getCount());

        Host.click(root, R.id.invest_agreement);
        // The agreement page carries the same billId that opened the screen.
        assertTrue(openedUrl().endsWith("dingdong/agreement?billId=DD1004"));
    }
}
