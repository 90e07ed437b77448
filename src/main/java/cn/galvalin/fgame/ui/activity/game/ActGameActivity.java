/*
 * Shows one diamond act game as a list. A header inflated from activity_act_game holds the banner,
 * description, deadline, two option images and a ring of bet totals, and the rows are betting
 * records. ActGameDetailPresenter, built in createPresenter from the current game, reports through
 * showActGame and showActOptions. showActGame stores game2, updates the header and starts
 * GuessingRecordPresenter, whose pages arrive in showGameRecords. Tapping an option opens
 * ActGameOrderActivity with request code 34. A RESULT_OK return marks the game billed and reloads
 * the detail presenter.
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

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.model.entity.ActOption;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.presenter.ActGameDetailPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GuessingRecordPresenter;
import cn.galvalin.fgame.view.ActGameView;
import cn.galvalin.fgame.view.GameRecordsView;
import cn.galvalin.fgame.ui.adapter.DiamondGameRecordAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.dialog.GameResultDialog;
import cn.galvalin.fgame.ui.widget.RingView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 钻石活动
 *
 */
public class ActGameActivity extends PollingGameActivity implements ActGameView, GameRecordsView {

    /**
     * Holds the header views and handles their clicks. As an inner class it reads forecastOptionA,
     * forecastOptionB, game2 and the activity's game state directly.
     */
    class ActGameDetailViewHolder extends BaseViewHolder {
        @Bind(R.id.forecast_a)
        SimpleDraweeView mSdvOptionA;
        @Bind(R.id.forecast_b)
        SimpleDraweeView mSdvOptionB;

        @Bind(R.id.stat_ring)
        RingView mStatRing;
        @Bind(R.id.a_text)
        TextView mTvAText;
        @Bind(R.id.b_text)
        TextView mTvBText;

        @Bind(R.id.deadline)
        TextView mTvDeadline;
        @Bind(R.id.option_a_tv)
        TextView mTvOptionA;

        @Bind(R.id.option_b_tv)
        TextView mTvOptionB;
        @Bind(R.id.act_description)
        TextView mTvDescription;

        @Bind(R.id.banner)
        SimpleDraweeView mBanner;

        ActGameDetailViewHolder(View view) {
            super(view);
        }

        /**
         * The order of checks matters. A billed game always gets the cannot-order toast, even
         * while open. An open, unbilled game opens the order screen only once showActOptions has
         * set forecastOptionA, so taps before the options load do nothing. Any other case shows
         * the status text for the current game.
         */
        @OnClick(R.id.forecast_a)
        void onForecastAClick() {
            if (isBilled()) {
                showToastRes(R.string.cannot_make_order_tip);
            } else if (isOpen()) {
                if (forecastOptionA != null) {
                    Intent intent = new Intent(ActGameActivity.this, ActGameOrderActivity.class);
                    intent.putExtra("game", getGame());
                    intent.putExtra("option", forecastOptionA);
                    // Request code 34 is the one onActivityResult checks. The option travels as
                    // the "option" extra, which ActGameOrderActivity reads back.
                    startActivityForResult(intent, 34);
                }
            } else {
                showMessage(GameDisplayUtil.getStatusText(getGame()));
            }
        }

        /**
         * Same flow as onForecastAClick, using the second option.
         */
        @OnClick(R.id.forecast_b)
        void onForecastBClick() {
            if (isBilled()) {
                showToastRes(R.string.cannot_make_order_tip);
            } else if (isOpen()) {
                if (forecastOptionB != null) {
                    Intent intent = new Intent(ActGameActivity.this, ActGameOrderActivity.class);
                    intent.putExtra("game", getGame());
                    intent.putExtra("option", forecastOptionB);
                    startActivityForResult(intent, 34);
                }
            } else {
                showMessage(GameDisplayUtil.getStatusText(getGame()));
            }
        }

        /**
         * Passes game2, which stays null until showActGame has run.
         */
        @OnClick(R.id.detail)
        void onDetailClick() {
            Navigator.openGameActivity(ActGameActivity.this, ActGameCurrentDetailActivity.class, game2);
        }
    }

    /**
     * detailPresenter is kept so that hideProgress and onActivityResult can reach it.
     * recordPresenter is created lazily in loadRecords.
     */
    private ActGameDetailPresenter detailPresenter;
    private GuessingRecordPresenter recordPresenter;

    /**
     * Set in showActGame. It is read by the detail click and by showActOptions to compare the
     * ordered option name.
     */
    private ActGame game2; // activity game
    /**
     * The first entry of the last options list. It is null until showActOptions assigns it.
     */
    private ActOption forecastOptionA;

    /**
     * The second entry of the last options list. It is assigned only after the first entry
     * succeeds.
     */
    private ActOption forecastOptionB;

    private ActGameDetailViewHolder detailHolder;

    private DiamondGameRecordAdapter recordAdapter;

    /**
     * Backing list shared with recordAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GameRecord> records = new ArrayList<>();

    /**
     * Footer whose height showGameRecords switches between footerEmptyHeight, when there are no
     * records, and 1 px otherwise.
     */
    private View footerView;

    private int footerEmptyHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewHelper.setVisible(mTvSubTitle, false);
        setToolbarTextSize(20);
        initViews2();

        EventTracker.onEvent(this, "Homepage6");
    }

    @Override
    public boolean onKeyboardHidden() {
        return true;
    }

    /**
     * Inflating with listView as parent but attach set to false gives the views list layout params
     * without adding them twice. Header and footer are added before setListAdapter. detailHolder
     * binds to the inflated header, so every later header update goes through it.
     */
    private void initViews2() {
        ListView listView = getListView();
        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.activity_act_game, listView, false);
        listView.addHeaderView(headerView);

        footerView = inflater.inflate(R.layout.footer_empty_record, listView, false);
        listView.addFooterView(footerView);
        footerEmptyHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);

        this.detailHolder = new ActGameDetailViewHolder(headerView);

        recordAdapter = new DiamondGameRecordAdapter(this, this.records, R.layout.listitem_game_record_act);
        setListAdapter(recordAdapter);
    }

    /**
     * Also clears the detail presenter's loading flag. The null check covers calls that arrive
     * before createPresenter has run.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (detailPresenter != null) {
            detailPresenter.setLoading(false);
        }
    }

    /**
     * Builds the detail presenter from the game the base class currently holds and keeps a
     * reference for later reloads.
     */
    @Override
    protected BasePresenter createPresenter() {
        detailPresenter = new ActGameDetailPresenter(getGame());

        return detailPresenter;
    }

    /**
     * The base setup runs only for a game that is not yet billed.
     */
    @Override
    protected void initViews() {
        if (!isBilled()) {
            super.initViews();
        }
    }

    /**
     * Rewrites the deadline on each tick, with the remaining milliseconds formatted by
     * GameDisplayUtil.
     */
    @Override
    public void onCountdownTick(long msLeft) {
        detailHolder.mTvDeadline.setText(getString(R.string.order_dealine,
                GameDisplayUtil.formatDuration(msLeft)));
    }

    /**
     * Once the refresh timer ends, the deadline shows the finished text in place of the countdown.
     */
    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
        TextViews.setText(detailHolder.mTvDeadline, getString(R.string.finished));
    }

    /**
     * Stores the game both as game2 and as the base game, then updates the header. Records are
     * reloaded on every call, so each new game pushed by the presenter also refreshes the list.
     */
    @Override
    public void showActGame(ActGame inst) {
        this.game2 = inst;
        setGameTitles(this.game2);
        setGame(game2);

        //update act description
        TextViews.setText(detailHolder.mTvDescription, inst.intro);
        ImageLoader.setImageUrl(detailHolder.mBanner, inst.bannerImage);
        updateStatusView(detailHolder.mTvDeadline);

        loadRecords(inst);
    }

    /**
     * The first call creates the record presenter with 4 and the game id, attaches this view and
     * registers it through bindPresenter. Later calls only swap the id. Either way load() follows.
     */
    private void loadRecords(Game game) {
        if (recordPresenter != null) {
            recordPresenter.setId(game.id);
        } else {
            recordPresenter = new GuessingRecordPresenter(4, game.id);
            recordPresenter.attachView(this);
            bindPresenter(recordPresenter);
        }
        recordPresenter.load();
    }

    /**
     * A first-page response replaces the records and later pages append. A null response or null
     * records array adds nothing, but the list and footer are still refreshed. Example: a first
     * page with 0 records leaves the list empty, so the footer takes footerEmptyHeight. A later
     * page with 10 records shrinks it to 1 px.
     */
    @Override
    public void showGameRecords(GameRecordResponse response, int type) {
        if (recordPresenter.isFirstPage(type)) {
            this.records.clear();
        }

        if (response != null && response.getRecords() != null) {
            Collections.addAll(this.records, response.getRecords());
        }

        recordAdapter.notifyDataSetChanged();
        refreshList();

        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        if (records.size() == 0) {
            // Layout params are set again only when the height actually changes, so a page that
            // keeps the same state triggers no relayout.
            if (lp.height != footerEmptyHeight) {
                lp.height = footerEmptyHeight;
                footerView.setLayoutParams(lp);
            }
        } else {
            if (lp.height != 1) {
                lp.height = 1;
                footerView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Only the first two options are used. Any exception, such as a list with fewer than two
     * entries, stops the update at that point and is only printed.
     */
    @Override
    public void showActOptions(List<ActOption> options) {
        try {
            forecastOptionA = options.get(0);
            forecastOptionB = options.get(1);

            TextViews.setText(detailHolder.mTvOptionA, forecastOptionA.optionName);
            TextViews.setText(detailHolder.mTvOptionB, forecastOptionB.optionName);
            ImageLoader.setImageUrl(detailHolder.mSdvOptionA, forecastOptionA.buttonImage);
            ImageLoader.setImageUrl(detailHolder.mSdvOptionB, forecastOptionB.buttonImage);

            // For a billed game, the option whose name equals game2.orderOptionName gets alpha 0.9
            // and the other gets 1.0. If neither name matches, both alphas stay as they were.
            if (isBilled()) {
                // 淡化已押注的选项
                if (forecastOptionA.optionName.equals(game2.orderOptionName)) {
                    detailHolder.mSdvOptionA.setAlpha(0.9f);
                    detailHolder.mSdvOptionB.setAlpha(1.0f);
                } else if (forecastOptionB.optionName.equals(game2.orderOptionName)) {
                    detailHolder.mSdvOptionA.setAlpha(1.0f);
                    detailHolder.mSdvOptionB.setAlpha(0.9f);
                }
            }

            // 钻石数
            String optionAText;
            String optionBText;

            // Each share is that option's diamonds over the sum. Example: 300 and 100 give a total
            // of 400, so the ratios are 0.75 and 0.25, formatted with no decimals. A zero total
            // shows 0% for both instead of dividing 0 by 0.
            float totalDiamondNum = forecastOptionA.billDiamondNum + forecastOptionB.billDiamondNum;
            float ratioA;
            float ratioB;
            String ratioAStr;
            String ratioBStr;

            if (totalDiamondNum == 0) {
                ratioAStr = "0%";
                ratioBStr = "0%";
            } else {
                ratioA = forecastOptionA.billDiamondNum / totalDiamondNum;
                ratioB = forecastOptionB.billDiamondNum / totalDiamondNum;
                ratioAStr = NumberFormatter.formatPercentNoDecimals(ratioA);
                ratioBStr = NumberFormatter.formatPercentNoDecimals(ratioB);
            }

            // Each line combines the formatted diamond count, the option name and that option's
            // share.
            optionAText = String.format("%s钻押注%s 占%s", NumberFormatter.formatInteger(forecastOptionA.billDiamondNum),
                    forecastOptionA.optionName, ratioAStr);
            optionBText = String.format("%s钻押注%s 占%s", NumberFormatter.formatInteger(forecastOptionB.billDiamondNum),
                    forecastOptionB.optionName, ratioBStr);
            TextViews.setText(detailHolder.mTvAText, optionAText);
            TextViews.setText(detailHolder.mTvBText, optionBText);
            // The ring receives option B's total first and option A's second.
            detailHolder.mStatRing.setRatio(forecastOptionB.billDiamondNum, forecastOptionA.billDiamondNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result dialog opens only for a non-null result.
     */
    @Override
    public void showGameResult(GameResult result) {
        if (result != null) {
            GameResultDialog.newInstance(result).showIn(this);
        }
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the order screen started with code 34 counts. It sets bill
        // status 1 and reloads the detail presenter.
        if (requestCode == 34) {
            if (resultCode == RESULT_OK) {
                setBillStatus(1);
                detailPresenter.reload();
            }
        }
    }

    /**
     * The record presenter is stopped and detached here. It is still null if showActGame never
     * ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (recordPresenter != null) {
            recordPresenter.onStop();
            recordPresenter.detachView(false);
        }
    }
}
