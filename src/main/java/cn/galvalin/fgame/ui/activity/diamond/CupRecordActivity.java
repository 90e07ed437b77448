/*
 * Paged list of cup records. The presenter made in createPresenter delivers each page to
 * showCupRecords, which gathers the records into one list behind an adapter that is created on
 * first use.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.CupRecord;
import cn.galvalin.fgame.model.response.CupRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.CupRecordPresenter;
import cn.galvalin.fgame.ui.adapter.CupRecordAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.view.CupRecordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 奖杯记录
 */
public class CupRecordActivity extends LoadMoreRecyclerActivity implements CupRecordView {
    /**
     * Assigned in createPresenter. showCupRecords relies on it to tell whether a page is the first
     * one.
     */
    private CupRecordPresenter presenter;
    private CupRecordAdapter adapter;
    private List<CupRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cup_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new CupRecordPresenter();
        return presenter;
    }

    @Override
    public void showCupRecords(CupRecordResponse response, int page) {
        // A first page replaces what is shown, and every later page is appended, so pages 1, 2 and
        // 3 build one list in that order.
        if (presenter.isFirstPage(page)) {
            records.clear();
        }
        Collections.addAll(records, response.getRecords());
        // The adapter wraps this same list object, so later pages only need a change notification,
        // not a new adapter.
        if (adapter == null) {
            adapter = new CupRecordAdapter(this, records);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
