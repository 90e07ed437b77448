/*
 * Shows a user's month-by-month records in the inherited list, page by page. createPresenter
 * builds the presenter for getBaseUser, and each response lands in showMonthRecords. That method
 * clears the list on the first page and appends later pages to the same list the adapter holds.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.response.MonthRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.MonthRecordPresenter;
import cn.galvalin.fgame.view.MonthRecordView;
import cn.galvalin.fgame.ui.activity.friend.BaseUserActivity;
import cn.galvalin.fgame.ui.adapter.MonthRecordAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史业绩
 */
public class MonthRecordActivity extends BaseUserActivity
        implements MonthRecordView{

    private MonthRecordPresenter presenter;

    /**
     * This list is shared with the adapter, so changes to it appear once notifyDataSetChanged is
     * called.
     */
    private List<MonthRecord> records = new ArrayList<>();

    private MonthRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.history_performance);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is tied to the user available at creation time.
        presenter = new MonthRecordPresenter(getBaseUser());
        setPresenter(presenter);
        return presenter;
    }

    @Override
    public boolean hasListView() {
        return true;
    }

    @Override
    public void showMonthRecords(MonthRecordResponse response, int dataType) {
        //首次拉取数据，清除历史数据
        if(presenter.isFirstPage(dataType)) {
            records.clear();
        }

        // For example, a first page of 3 entries leaves 3 records, and a second page of 2 then
        // makes 5.
        Collections.addAll(records, response.getHistory());

        // The adapter is created on the first response only; later responses reuse it, notify it
        // of the change and refresh the list.
        if(adapter == null){
            adapter = new MonthRecordAdapter(this, records);
            setListAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();

            refreshList();
        }
    }
}
