/*
 * Paged list of diamond records. The presenter made in createPresenter delivers each page to
 * showDiamondRecords, which gathers the records into one list behind an adapter that is created on
 * first use.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.DiamondRecord;
import cn.galvalin.fgame.model.response.DiamondRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.DiamondRecordPresenter;
import cn.galvalin.fgame.ui.adapter.DiamondRecordAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.view.DiamondRecordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 钻石记录
 */
public class DiamondRecordActivity extends LoadMoreRecyclerActivity implements DiamondRecordView {
    /**
     * Assigned in createPresenter. showDiamondRecords uses it to tell whether a page is the first
     * one.
     */
    private DiamondRecordPresenter presenter;
    private DiamondRecordAdapter adapter;
    private List<DiamondRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.diamond_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new DiamondRecordPresenter();
        return presenter;
    }

    @Override
    public void showDiamondRecords(DiamondRecordResponse response, int page) {
        // A first page clears the old records, and every later page is appended, so pages 1 then 2
        // show page 1's records followed by page 2's.
        if (presenter.isFirstPage(page)) {
            records.clear();
        }
        Collections.addAll(records, response.getRecords());
        // The adapter keeps a reference to this same list, so later pages only need
        // notifyDataSetChanged, not a new adapter.
        if (adapter == null) {
            adapter = new DiamondRecordAdapter(this, records);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
