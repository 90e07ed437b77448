/*
 * Shows one high/low diamond guessing game as a list screen, with the game's statistics and index
 * chart as the header and guessing records as the rows. The game presenter delivers index points
 * and the game through showDailyIndexes and showHighLowGame. Each game delivery refreshes the
 * header and then loads records through a second presenter, whose pages arrive in showGameRecords.
 * Header buttons open the order screen with request code 34, and a successful return reloads the
 * game.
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
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GuessingRecordPresenter;
import cn.galvalin.fgame.presenter.HighLowGamePresenter;
import cn.galvalin.fgame.model.entity.DailyIndex;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.ui.adapter.DiamondGameRecordAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.dialog.GameResultDialog;
import cn.galvalin.fgame.ui.widget.IndexTrendsView;
import cn.galvalin.fgame.ui.widget.RingView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.view.GameRecordsView;
import cn.galvalin.fgame.view.HighLowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 涨跌竞猜游戏
 */
public class HighLowGameActivity extends PollingGameActivity implements GameRecordsView, HighLowView {
    // 头部信息
    private HighLowGameDetailViewHolder detailHolder;
    // presenter
    private HighLowGamePresenter presenter;
    /**
     * Created lazily in loadRecords rather than in createPresenter, and attached, stopped and
     * detached by hand here.
     */
    private GuessingRecordPresenter recordPresenter;

    // 竞猜记录
    private DiamondGameRecordAdapter recordAdapter;
    private List<GameRecord> records = new ArrayList<>();

    // 列表底部占位view
    private View footerView;

    // 列表底部占位高度
    private int footerEmptyHeight;

    // 游戏
    private HighLowGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    public boolean onKeyboardHidden() {
        return true;
    }

    private void setupViews() {
        ListView listView = getListView();
        LayoutInflater inflater = LayoutInflater.from(this);

        // The detail layout becomes the list header, so it scrolls with the records; the same view
        // is bound by the detail holder below.
        View view = inflater.inflate(R.layout.activity_high_low_forecast, listView, false);
        listView.addHeaderView(view);

        footerView = inflater.inflate(R.layout.footer_empty_record, listView, false);
        listView.addFooterView(footerView);
        // Height given to the footer while there are no records; showGameRecords shrinks it to 1
        // pixel once any record exists.
        footerEmptyHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);

        // 记录
        recordAdapter = new DiamondGameRecordAdapter(this, records, R.layout.listitem_game_record_diamond_game);
        setListAdapter(recordAdapter);

        // 详情
        detailHolder = new HighLowGameDetailViewHolder(view);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // presenter is only assigned in createPresenter, hence the null guard.
        if (presenter != null) {
            presenter.setLoaded(false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new HighLowGamePresenter(getGame());
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void initViews() {
        if (!isBilled()) {
            super.initViews();
        }
    }

    @Override
    public void onCountdownTick(long remained) {
        detailHolder.mTvDeadline.setText(getString(R.string.order_dealine, GameDisplayUtil.formatDuration(remained)));
    }

    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
        TextViews.setText(detailHolder.mTvDeadline, getString(R.string.finished));
    }

    @Override
    protected void openHelp() {
        super.openHelp();
        EventTracker.onEvent(this, "updown1");
    }

    @Override
    public void showDailyIndexes(DailyIndex[] indexes) {
        //更新指数趋势图
        if (indexes != null && indexes.length > 1) {
            detailHolder.mIndexTrendsView.setData(indexes);
        }
    }

    @Override
    public void showHighLowGame(HighLowGame game) {
        // Saved for the click handlers, which pass it to the order and detail screens. setGame
        // also hands it to the base class, whose getGame() the status messages read.
        this.game = game;
        //更新游戏标题
        setGame(game);
        setGameTitles(game);
        TextViews.setText(detailHolder.mTvCurrentForecast, GameDisplayUtil.getForecastDate(game));

        // 比例，总数为0时显示0%
        float total = game.seeUpDiamond + game.seeDownDiamond;
        String LowPercent;
        String HighPercent;
        if (total == 0) {
            LowPercent = "0%";
            HighPercent = "0%";
        } else {
            LowPercent = NumberFormatter.formatPercentNoDecimals(game.seeDownDiamond / total);
            HighPercent = NumberFormatter.formatPercentNoDecimals(game.seeUpDiamond / total);
        }

        // 设置低点比例和钻石总数
        TextViews.setText(detailHolder.mTvLowCount, getString(R.string.forecast_low_count,
                LowPercent, NumberFormatter.formatInteger(game.seeDownDiamond)));

        // 设置高点比例和钻石总数
        TextViews.setText(detailHolder.mTvHighCount, getString(R.string.forecast_high_count,
                HighPercent, NumberFormatter.formatInteger(game.seeUpDiamond)));

        // 环形图
        detailHolder.mStatRing.setRatio(game.seeUpDiamond, game.seeDownDiamond);

        // 更新状态显示
        updateStatusView(detailHolder.mTvDeadline);

        // Records are reloaded on every game delivery, not only the first.
        loadRecords(game);
    }

    private void loadRecords(Game game) {
        // The first call creates the record presenter for this game's id and attaches this
        // activity as its view. Later calls reuse it and only switch the id before loading.
        if (recordPresenter == null) {
            recordPresenter = new GuessingRecordPresenter(2, game.id);
            recordPresenter.attachView(this);
            bindPresenter(recordPresenter);
        } else {
            recordPresenter.setId(game.id);
        }
        recordPresenter.load();
    }

    @Override
    public void showGameRecords(GameRecordResponse response, int page) {
        // recordPresenter is set before its first load, so it exists whenever a page arrives. A
        // first page replaces the list; later pages append.
        if (recordPresenter.isFirstPage(page)) {
            records.clear();
        }

        if (response != null && response.getRecords() != null) {
            Collections.addAll(records, response.getRecords());
        }
        // The adapter is notified even when the response brought no records, so a cleared first
        // page shows as empty.
        recordAdapter.notifyDataSetChanged();
        refreshList();

        ViewGroup.LayoutParams linkParams = footerView.getLayoutParams();
        // Layout params are reset only when the height changes, sparing a layout pass on every
        // page. An empty list gets the tall placeholder; a non-empty one gets a 1-pixel footer.
        if (0 == records.size()) {
            if (linkParams.height != footerEmptyHeight) {
                linkParams.height = footerEmptyHeight;
                footerView.setLayoutParams(linkParams);
            }
        } else {
            if (linkParams.height != 1) {
                linkParams.height = 1;
                footerView.setLayoutParams(linkParams);
            }
        }
    }

    @Override
    public void showGameResult(GameResult result) {
        if (result != null) {
            GameResultDialog.newInstance(result).showIn(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both forecast buttons use request code 34. The order screen sets RESULT_OK when its
        // success dialog is dismissed, so only a placed order reloads the game.
        if (requestCode == 34 && resultCode == RESULT_OK) {
            presenter.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The record presenter was attached manually in loadRecords, so it is stopped and detached
        // here; it stays null if no game was ever shown.
        if (recordPresenter != null) {
            recordPresenter.onStop();
            recordPresenter.detachView(false);
        }
    }

    /**
     * Fields are filled by the generated ViewBinder. The click methods read the activity's game
     * field, which is null until showHighLowGame has run.
     */
    class HighLowGameDetailViewHolder extends BaseViewHolder {
        @Bind(R.id.stat_ring)
        RingView mStatRing;
        @Bind(R.id.low_count)
        TextView mTvLowCount;
        @Bind(R.id.high_count)
        TextView mTvHighCount;
        @Bind(R.id.index_trends_view)
        IndexTrendsView mIndexTrendsView;
        @Bind(R.id.deadline)
        TextView mTvDeadline;
        @Bind(R.id.current_forecast)
        TextView mTvCurrentForecast;

        HighLowGameDetailViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.forcast_high)
        void onForecastHighClick() {
            // When the game is open, the order screen starts with direction 1, which it shows as
            // the high forecast; otherwise the game's status text is shown as a message.
            if (isOpen()) {
                Intent intent = new Intent(HighLowGameActivity.this, HighLowGameOrderActivity.class);
                intent.putExtra("game", game);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 34);
            } else {
                showMessage(GameDisplayUtil.getStatusText(getGame()));
            }
        }

        @OnClick(R.id.forcast_low)
        void onForecastLowClick() {
            // Same as the high button but with direction 2, which the order screen treats as the
            // low forecast.
            if (isOpen()) {
                Intent intent = new Intent(HighLowGameActivity.this, HighLowGameOrderActivity.class);
                intent.putExtra("game", game);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 34);
            } else {
                showMessage(GameDisplayUtil.getStatusText(getGame()));
            }
        }

        @OnClick(R.id.detail)
        void onDetailClick() {
            // The detail screen opens even while game is still null. The event below is sent only
            // when the title contains one of the two markers, and the first match wins.
            Navigator.openGameActivity(HighLowGameActivity.this, HighLowCurrentDetailActivity.class, game);
            if (game != null && game.gameFullTitle != null) {
                if (game.gameFullTitle.contains("上证")) {
                    EventTracker.onEvent(HighLowGameActivity.this,"hometab_21_click");
                } else if (game.gameFullTitle.contains("创业")) {
                    EventTracker.onEvent(HighLowGameActivity.this,"hometab_22_click");
                }
            }
        }
    }
}
