/*
 * Shows an area guessing game as a list. A header holds the game detail (minute index chart,
 * deadline, index, change percent, forecast date) and six option slots, and the list rows are past
 * records. AreaGamePresenter feeds the game, index, chart, options and results through the
 * AreaGameView callbacks, and refreshes between onResume and onPause. Each showAreaGame pushes the
 * game id to a GuessingRecordPresenter, whose pages arrive in showGameRecords. A successful order
 * screen returns RESULT_OK, which makes the data presenter reload.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.model.entity.MinutelyIndex;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.presenter.AreaGamePresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GuessingRecordPresenter;
import cn.galvalin.fgame.view.AreaGameView;
import cn.galvalin.fgame.view.GameRecordsView;
import cn.galvalin.fgame.ui.adapter.DiamondGameRecordAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.dialog.GameResultDialog;
import cn.galvalin.fgame.ui.widget.IndexMinuteView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.ScoreStyles;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaGameActivity extends PollingGameActivity implements AreaGameView, GameRecordsView {
    /**
     * Parallel id arrays: index i pairs an option's range title view with its diamond cost view,
     * and their length of six caps how many options are shown.
     */
    private static final int[] areaIds = {R.id.area_1, R.id.area_2, R.id.area_3, R.id.area_4, R.id.area_5, R.id.area_6};
    private static final int[] numberIds = {R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5, R.id.number_6};

    /**
     * Binds one title/value view pair to an AreaOption; a click on the title goes to
     * AreaGameOptionClickCallback, which receives this item and the activity.
     */
    class AreaOptionItem {
        TextView titleView;
        TextView valueView;
        AreaOption option;

        AreaOptionItem(TextView areaTv,TextView numberTv) {
            this.titleView = areaTv;
            this.valueView = numberTv;
            titleView.setOnClickListener(new AreaGameOptionClickCallback(this,AreaGameActivity.this));
        }

        /**
         * A null option blanks both views, which is how clearOptionViews empties a slot.
         */
        public void setOption(AreaOption option) {
            this.option = option;
            if (option == null) {
                TextViews.setText(titleView, "");
                TextViews.setText(valueView, "");
            } else {
                TextViews.setText(titleView,GameDisplayUtil.formatAreaRangeMultiline(option));
                TextViews.setText(valueView,GameDisplayUtil.formatDiamondCost(option));
            }
        }
    }

    private List<AreaOptionItem> optionItems = new ArrayList<>();
    private List<GameRecord> records = new ArrayList<>();

    private GuessingRecordPresenter recordPresenter;
    private AreaGamePresenter dataPresenter;
    private DiamondGameRecordAdapter recordAdapter;

    private AreaGameDetailViewHolder detailHolder;
    private View header;
    private View emptyFooter;
    private int emptyFooterHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it creates the list controller that getListView
        // reads. bindOptionViews then reads the header that initListView inflates.
        super.onCreate(savedInstanceState);
        initListView();
        bindOptionViews();
    }

    /**
     * Returning true makes BaseGameActivity create its LoadMoreListController; without it
     * getListView returns null and initListView fails.
     */
    @Override
    public boolean onKeyboardHidden() {
        return true;
    }


    /**
     * The header and footer are added before setListAdapter. They are inflated against the list
     * without being attached, so they get list layout params. emptyFooterHeight is read once here
     * for showGameRecords to toggle against.
     */
    private void initListView() {
        ListView lv = getListView();
        LayoutInflater inflater = LayoutInflater.from(this);
        header = inflater.inflate(R.layout.activity_area_game, lv, false);
        lv.addHeaderView(header);
        emptyFooter = inflater.inflate(R.layout.footer_empty_record, lv, false);
        lv.addFooterView(emptyFooter);
        emptyFooterHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);
        recordAdapter = new DiamondGameRecordAdapter(this, records, R.layout.listitem_game_record_diamond_game);
        setListAdapter(recordAdapter);
        // The detail holder binds its views from the header rather than the activity, since they
        // live inside the list header.
        detailHolder = new AreaGameDetailViewHolder(header);
    }

    /**
     * After the base hides the progress indicator, the data presenter's loaded flag is cleared.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (dataPresenter != null) {
            dataPresenter.setLoaded(false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept in a field so lifecycle and view callbacks can reach the presenter. It is built
        // from getGame(), so the game read in BaseGameActivity.onCreate must already be set.
        dataPresenter = new AreaGamePresenter(getGame());
        return dataPresenter;
    }

    @Override
    protected void onResume() {
        // Each resume restarts the presenter and its periodic refresh; onPause stops the refresh
        // again.
        super.onResume();
        dataPresenter.onStart();
        refreshData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    private void bindOptionViews() {
        // Builds one AreaOptionItem per slot in areaIds order, so optionItems index i matches
        // option index i in showAreaOptions.
        for (int i = 0; i < areaIds.length; i++) {
            // Looked up in the header: a list header is not in the window until the list lays out.
            TextView areaTv = (TextView) ButterKnife.findById(header, areaIds[i]);
            TextView numbersTv = (TextView) ButterKnife.findById(header, numberIds[i]);
            optionItems.add(new AreaOptionItem(areaTv, numbersTv));
        }
    }

    @Override
    protected void initViews() {
        // Base view setup is skipped once the game is billed (billStatus 1).
        if (!isBilled()) {
            super.initViews();
        }
    }

    @Override
    public void onCountdownTick(long remainingMills) {
        // On each tick the remaining milliseconds are formatted as a duration inside the deadline
        // string.
        detailHolder.mTvDeadline.setText(getString(R.string.order_dealine,
                GameDisplayUtil.formatDuration(remainingMills)));
    }

    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
        // When the refresh time runs out, the deadline shows the finished text instead of a
        // countdown.
        TextViews.setText(detailHolder.mTvDeadline, getString(R.string.finished));
    }

    @Override
    public void showAreaGame(AreaGame areaGame) {
        // The stored game is replaced first, so getGame, the detail click and the status text all
        // use the newest data before records reload for its id.
        setGame(areaGame);
        setGameTitles(areaGame);
        updateStatusView(detailHolder.mTvDeadline);
        TextViews.setText(detailHolder.mTvCurrentForecast, GameDisplayUtil.getForecastDate(areaGame));
        loadRecords(areaGame);
    }

    private void loadRecords(Game game) {
        // The first call creates the record presenter for type 3 and this game, attaches this
        // screen as its view and hands it to the list controller for load-more paging. Later calls
        // only retarget the existing presenter to the new id. Either way, a fresh load follows.
        if (recordPresenter == null) {
            recordPresenter = new GuessingRecordPresenter(3,game.id);
            recordPresenter.attachView(this);
            bindPresenter(recordPresenter);
        } else {
            recordPresenter.setId(game.id);
        }
        recordPresenter.load();
    }

    @Override
    public void showGameRecords(GameRecordResponse recordsResp, int currentPage) {
        // A first page replaces the list and later pages append. A null response or null records
        // array appends nothing but still refreshes the adapter and footer.
        if (recordPresenter.isFirstPage(currentPage)) {
            records.clear();
        }
        if (recordsResp != null && recordsResp.getRecords() != null) {
            Collections.addAll(records, recordsResp.getRecords());
        }
        recordAdapter.notifyDataSetChanged();
        refreshList();
        ViewGroup.LayoutParams lp = emptyFooter.getLayoutParams();
        // The empty footer gets its full height only when no records exist, and is collapsed to 1
        // pixel otherwise; layout params are set only on a change. Example: a first page of 0
        // records sets emptyFooterHeight, and a later load of 5 records sets 1.
        if (records.size() == 0) {
            if (lp.height != emptyFooterHeight) {
                lp.height = emptyFooterHeight;
                emptyFooter.setLayoutParams(lp);
            }
        } else if (lp.height != 1) {
            lp.height = 1;
            emptyFooter.setLayoutParams(lp);
        }
    }

    @Override
    public void showAreaIndex(Index index) {
        // Both texts are colored from the same change value pxchg, so the index and its percent
        // share a color.
        TextViews.setText(detailHolder.mTvIndex, index.getLastpxText());
        TextViews.setText(detailHolder.mTvChangePercent,index.getPxchgratioText());
        ScoreStyles.applyTextColor(detailHolder.mTvIndex, index.getPxchg());
        ScoreStyles.applyTextColor(detailHolder.mTvChangePercent,index.getPxchg());
    }

    @Override
    public void showMinutelyIndexes(float yesIndex, MinutelyIndex[] minutelyIndexes) {
        // After the chart gets yesIndex and the points, refreshData calls startRefresh on the
        // presenter again.
        detailHolder.mIndexMinuteView.setData(yesIndex, minutelyIndexes);
        refreshData();
    }

    @Override
    public void showAreaOptions(List<AreaOption> options) {
        // A null list leaves the slots unchanged. Otherwise all six slots are blanked, then filled
        // up to the smaller of the list size and six. With 4 options, slots 1 to 4 are filled and
        // slots 5 and 6 stay empty; with 8 options, all six are filled and the last two are
        // dropped.
        if (options != null) {
            clearOptionViews();
            int count = options.size();
            for (int i = 0; i < count && i < areaIds.length; i++) {
                AreaOption o = options.get(i);
                optionItems.get(i).setOption(o);
            }
        }
    }

    private void clearOptionViews() {
        for (AreaOptionItem ot:optionItems) {
            ot.setOption(null);
        }
    }

    @Override
    public void showAreaGameResult(GameResult result) {
        // A null result shows nothing.
        if (result != null) {
            GameResultDialog dialog = GameResultDialog.newInstance(result);
            dialog.showIn(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 34: request code of the order screen opened from an option
        if (requestCode == 34
                && resultCode == RESULT_OK) {
            // AreaGameOrderActivity sets RESULT_OK when its success dialog is dismissed; any other
            // outcome leaves the data as is.
            dataPresenter.reload();
        }
    }

    /**
     * Both helpers tolerate a missing data presenter.
     */
    private void refreshData() {
        if (dataPresenter != null) {
            dataPresenter.startRefresh();
        }
    }

    private void pauseData() {
        if (dataPresenter != null) {
            dataPresenter.stopRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The record presenter exists only after showAreaGame has run, hence the null check before
        // stopping and detaching it.
        super.onDestroy();
        if (recordPresenter != null) {
            recordPresenter.onStop();
            recordPresenter.detachView(false);
        }

    }

    /**
     * Views come from the list header through the ViewBinder, not from the activity content.
     */
    class AreaGameDetailViewHolder extends BaseViewHolder {
        @Bind(R.id.stock_minute_view)
        IndexMinuteView mIndexMinuteView;
        @Bind(R.id.deadline)
        TextView mTvDeadline;
        @Bind(R.id.index)
        TextView mTvIndex;
        @Bind(R.id.index_change_percent)
        TextView mTvChangePercent;
        @Bind(R.id.current_forecast)
        TextView mTvCurrentForecast;

        AreaGameDetailViewHolder(View contentView) {
            super(contentView);
        }

        @OnClick(R.id.detail)
        void onDetailClick() {
            Navigator.openGameActivity(AreaGameActivity.this,
                    AreaGameCurrentDetailActivity.class,getGame());
            if(getGame() instanceof MainGame){
                MainGame mainGame=(MainGame)getGame();
                if(mainGame.subType==1){
                    EventTracker.onEvent(AreaGameActivity.this, "hometab_23_click");
                }else if(mainGame.subType==2){
                    EventTracker.onEvent(AreaGameActivity.this, "hometab_24_click");
                }
            }
        }
    }
}
