/*
 * Screen that loads paged game records through StatisticsPresenter and shows them in
 * MyStatisticsAdapter under a header of user totals. createPresenter keeps the presenter, and
 * getSelectedGameType exposes the chosen game type through StatisticsView. Each reply arrives in
 * onStatisticsLoaded, which merges its records into the list the adapter was built on, then either
 * rebuilds the adapter or refreshes it. The adapter reads selectedGameType back to label its
 * header, and previousGameType is compared against it to decide when old rows are dropped.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.mvp.presenter.StatisticsPresenter;
import cn.galvalin.fgame.mvp.view.StatisticsView;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.response.MyStatisticsResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 我的统计
 */
@Deprecated
public class MyStatisticsActivity extends LoadMoreRecyclerActivity  implements StatisticsView {

    /**
     * A position in this array is a game type value: it starts at 0, which is also
     * selectedGameType's starting value, since 5 titles minus 5 gives 0. The adapter uses the
     * array both for the dialog items and to label the header.
     */
    static final String TAB_TITLES[] = { "全部场次", "指数预测", "涨跌预测", "区间预测", "主题预测"};

    /**
     * The adapter.
     */
    private MyStatisticsAdapter adapter;

    /**
     * The records.
     */
    private List<GameRecord> records = new CopyOnWriteArrayList<>();

    /**
     * The response.
     */
    private MyStatisticsResponse response;


    StatisticsPresenter presenter;

    /**
     * 全部场次0，指数预测1，涨跌预测2，区间预测3，主题预测4  选择场次时设置此变量
     */
    int selectedGameType = MyStatisticsActivity.TAB_TITLES.length - 5;
    /**
     * 记录更改场次前的值  便于局部刷新时清空/不清空数据
     */
    int previousGameType = selectedGameType;

    /**
     * The adapter is rebuilt on each first page with that response, then only refreshed on
     * later pages.
     */
    private void updateAdapter() {
        // A null adapter means the last one was dropped for a first page, so a new one is built
        // around the same records list and the current response.
        if(adapter == null) {
            adapter = new MyStatisticsAdapter(this, this, records, response);
            setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getSelectedGameType() {
        return selectedGameType;
    }

    @Override
    public void onStatisticsLoaded(MyStatisticsResponse response , int pageIndex) {
        // A null or non-OK reply is ignored, so the rows, the adapter and the has-more flag all
        // stay as they were.
        if (response != null && response.isStatusOK()) {
            this.response = response;
            GameRecord[] records = response.getRecords();
            if(records == null ){
                // An absent array is treated as an empty page so that the length checks below and
                // setHasMore still work.
                records = new GameRecord[0];
            }
            if(records.length >= 0) {
                /**
                 * 切换场次或第一页有数据时清空旧数据
                 */
                if( previousGameType != selectedGameType || (presenter.isFirstPage(pageIndex) && records.length > 0) ) {
                    // Syncing here makes a type switch clear the list only once. For example,
                    // after switching from 0 to 2, the first reply clears and later pages of type
                    // 2 append; a first page with no records and an unchanged type leaves the list
                    // as it was.
                    previousGameType = selectedGameType;
                    this.records.clear();
                }
                Collections.addAll(this.records, records);
                // Each first page drops the adapter so that updateAdapter builds one holding this
                // response, which the header reads. Later pages keep that adapter, along with its
                // first-page response.
                if (presenter.isFirstPage(pageIndex)) adapter = null;
                updateAdapter();
            }
            // An empty page ends paging. A reply with 0 records sets has-more to false, and any
            // non-empty reply sets it to true.
            presenter.setHasMore(records.length > 0);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept in a field as well as returned, so that onStatisticsLoaded can ask about first
        // pages and report has-more.
        presenter = new StatisticsPresenter();
        return presenter;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.prize_record);
    }
}
