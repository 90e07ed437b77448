/*
 * Lists an account's cash records grouped by month under pinned headers, loading further pages on
 * demand. The AccountDetail passed in the intent supplies the account type for
 * CashRecordPresenter. Each page delivered to showCashRecords is appended to the accumulated
 * records. The month grouping is then rebuilt over all records before the adapter, which shares
 * the key and group lists, is created or notified.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.CashRecord;
import cn.galvalin.fgame.model.response.CashRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.CashRecordPresenter;
import cn.galvalin.fgame.view.CashRecordView;
import cn.galvalin.fgame.ui.adapter.CashRecordAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreListViewActivity;
import cn.galvalin.fgame.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class DingdongAccountDetailActivity extends LoadMoreListViewActivity implements CashRecordView {
    private AccountDetail accountDetail;

    private CashRecordPresenter recordPresenter;

    private CashRecordAdapter cashRecordAdapter;
    private List<String> dateKeys = new ArrayList<>();
    private List<CashRecord> records = new ArrayList<>();
    private List<List<CashRecord>> recordsByDateList = new ArrayList<>();
    private android.support.v4.util.ArrayMap<String, List<CashRecord>> recordsByDate = new android.support.v4.util.ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate so that accountDetail is already set if the base
        // class's creation calls createPresenter, which dereferences it.
        accountDetail = (AccountDetail) Navigator.getSerializableExtra(getIntent(), "account");

        super.onCreate(savedInstanceState);

        setTitle(R.string.account_detail);
    }

    @Override
    protected ListView createListView(LayoutInflater inflater, ViewGroup container) {
        return (ListView) inflater.inflate(R.layout.listview_pinned_header_load_more, container, false);
    }


    @Override
    protected BasePresenter createPresenter() {
        recordPresenter = new CashRecordPresenter(accountDetail.accountType);
        return recordPresenter;
    }

    @Override
    public void showCashRecords(CashRecordResponse response, int page) {
        // A first page replaces the accumulated records; later pages are appended to them.
        if (recordPresenter.isFirstPage(page)) {
            records.clear();
        }

        records.addAll(response.getRecords());

        dateKeys.clear();
        recordsByDate.clear();
        recordsByDateList.clear();
        int size = records.size();
        for (int i = 0; i < size; i++) {
            CashRecord record = records.get(i);
            // recordTime is scaled by 1000 before formatMonth; the long literal 1000L makes the
            // multiplication happen in long arithmetic.
            String key = DateUtil.formatMonth(record.recordTime * 1000L);
            // Groups keep first-seen order: records from months A, B, A give keys [A, B], and A's
            // list holds both A records in their original order.
            if (dateKeys.contains(key)) {
                recordsByDate.get(key).add(record);
            } else {
                List<CashRecord> list = new ArrayList<>();
                list.add(record);
                dateKeys.add(key);
                recordsByDate.put(key, list);
            }
        }

        // recordsByDateList is rebuilt in key order, so its index i holds the records for
        // dateKeys[i], matching the two lists handed to the adapter.
        for (String dateKey : dateKeys) {
            recordsByDateList.add(recordsByDate.get(dateKey));
        }

        if (cashRecordAdapter == null) {
            cashRecordAdapter = new CashRecordAdapter(this, dateKeys, recordsByDateList);
            setAdapter(cashRecordAdapter);
        } else {
            cashRecordAdapter.notifyDataSetChanged();
            initViews();
        }
    }
}
