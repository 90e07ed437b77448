/*
 * Shows an index-guessing game: a header with the live index quote, the deadline, six digit boxes
 * and a submit button, and a list of guessing records below it. onCreate puts the header into the
 * list, builds the view holder and may schedule onboarding guides. createPresenter makes
 * detailPresenter, which polls while the page is resumed and reports index, game, score and
 * results through the view callbacks. showIndexGame stores the game and loads its records through
 * recordLoader, whose pages arrive in showGameRecords. Submitting turns the input into guessValue
 * and asks for confirmation; showOrder then marks the game billed, locks the input, stops polling,
 * reloads the records and broadcasts a local order-done action.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.guideview.prefs.GuidePreferences;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GameDetailPresenter;
import cn.galvalin.fgame.presenter.GuessingRecordPresenter;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.entity.IndexGame;
import cn.galvalin.fgame.model.entity.OrderResult;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.ui.adapter.GameRecordAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.dialog.GameResultDialog;
import cn.galvalin.fgame.ui.dialog.OrderConfirmDialog;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.GuideViewHelper;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberParser;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.ScoreStyles;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.view.GameRecordsView;
import cn.galvalin.fgame.view.IndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 指数游戏下单页
 */
public class IndexGameOrderActivity extends DeadlineGameActivity implements IndexView, GameRecordsView {

    /**
     * Created in setupList, which onCreate runs. Most methods below use it without a null check,
     * so they assume that setup has happened.
     */
    private IndexGameDetailViewHolder detailViewHolder;

    /**
     * Backing list shared with recordAdapter. showGameRecords changes it in place and then
     * notifies the adapter.
     */
    private List<GameRecord> records = new ArrayList<>();
    private GameRecordAdapter recordAdapter;
    private View footerView;
    /**
     * Footer height used while there are no records; otherwise the footer is shrunk to 1 pixel.
     */
    private int emptyFooterHeight;

    /**
     * Created on the first loadRecords call; later calls reuse it with a new game id.
     */
    private GuessingRecordPresenter recordLoader;
    GameDetailPresenter detailPresenter;

    /**
     * The guess in index units: the typed digits divided by 100, so "324567" becomes 3245.67.
     */
    float guessValue;

    /**
     * Set once the rules guide is shown, so that showRulesGuide shows it at most once per
     * activity.
     */
    boolean guideShown;
    boolean inputEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupList creates detailViewHolder, which the view callbacks dereference.
        setupList();
        reportIndexPage();
    }

    @Override
    public boolean onKeyboardHidden() {
        return true;
    }

    private void setupList() {
        ListView list = getListView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params; addHeaderView then inserts it.
        View header = inflater.inflate(R.layout.activity_index_forecast_order, list, false);
        list.addHeaderView(header);
        footerView = inflater.inflate(R.layout.footer_empty_record, list, false);
        list.addFooterView(footerView);
        emptyFooterHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);

        recordAdapter = new GameRecordAdapter(this, records, R.layout.listitem_game_record_index);
        setListAdapter(recordAdapter);

        detailViewHolder = new IndexGameDetailViewHolder(header);

        // A guide is scheduled if either of the two guide keys has not yet been marked shown.
        GuidePreferences hintEntry = new GuidePreferences(getContext());
        if (!hintEntry.isShown("fgameINDEX_GAME_GUIDE")
                || !hintEntry.isShown("fgameGAME_HELP_RULES")) {
            showGuide(hintEntry);
        }
    }

    private void showGuide(final GuidePreferences hintEntry) {
        // Guides are shown from a global layout callback, so their anchor views are laid out
        // before use.
        ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new IndexGameGuideLayoutListener(this, hintEntry, vto));
        }
    }

    void showRulesGuide(GuidePreferences hintEntry) {
        // The rules guide waits until the index guide is done, and is skipped if it was already
        // shown or already shown in this activity.
        if (!guideShown && hintEntry.isShown("fgameINDEX_GAME_GUIDE") && !hintEntry.isShown("fgameGAME_HELP_RULES")) {
            View anchor = findViewById(R.id.menu_common);
            if (anchor != null) {
                // guideShown is set only when the menu anchor exists, so a missing anchor leaves a
                // later layout pass free to try again.
                guideShown = true;
                GuideViewHelper.showGuideDefault(this, anchor, "fgameGAME_HELP_RULES", "查看游戏秘籍，秒升竞猜达人", new IndexGameOrderGuideCallback(this));
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Clears the presenter's loading flag, which showIndexGame set, once progress is hidden.
        if (detailPresenter != null) {
            detailPresenter.setLoading(false);
        }
    }

    /**
     * Inner class so its handlers can call the activity's methods. activity holds the same outer
     * instance for helper classes that are given only the holder.
     */
    class IndexGameDetailViewHolder extends BaseViewHolder {

        @Bind(R.id.market_bg)
        View mLayoutMarket;
        @Bind(R.id.index)
        TextView mTvIndex;
        @Bind(R.id.index_change)
        TextView mTvChange;
        @Bind(R.id.index_change_percent)
        TextView mTvChangePercent;
        @Bind(R.id.deadline)
        TextView mTvDeadline;
        @Bind(R.id.order_count)
        EditText mEdtInput;
        @Bind(R.id.submit)
        Button mBtnSubmit;
        @Bind(R.id.current_forecast)
        TextView mTvCurrentForecast;
        @Bind({R.id.index_digit_1, R.id.index_digit_2, R.id.index_digit_3, R.id.index_digit_4, R.id.index_digit_5, R.id.index_digit_6})
        List<TextView> mTvDigits;
        final IndexGameOrderActivity activity = IndexGameOrderActivity.this;

        IndexGameDetailViewHolder(View itemView) {
            super(itemView);
            // bindListeners uses mEdtInput, so it relies on super(itemView) having already filled
            // the fields.
            bindListeners();
        }

        private void bindListeners() {
            mEdtInput.addTextChangedListener(new IndexGameInputWatcher(this));
            mEdtInput.setOnFocusChangeListener(new IndexGameInputFocusListener(this));
        }

        @OnClick(R.id.detail)
        void onDetailClick() {
            Navigator.openGameActivity(IndexGameOrderActivity.this, IndexCurrentDetailActivity.class, getGame());
            EventTracker.onEvent(IndexGameOrderActivity.this, "hometab_19_click");
        }

        @OnClick(R.id.submit)
        void onSubmitClick() {
            // If the game's status check fails, the status text is shown and no order is started.
            if (!checkGameStatus()) {
                showMessage(GameDisplayUtil.getStatusText(getGame()));
            } else {
                // The trimmed input is read as an integer of hundredths: "324567" gives 3245.67. A
                // result of 0 or less is rejected below.
                float value = NumberParser.parseInt(TextViews.getTrimmedText(detailViewHolder.mEdtInput)) / 100f;

                if (value <= 0f) {
                    showToastRes(R.string.index_input_hint);
                } else {
                    // Kept so the confirm text and showOrder can show the same value after the
                    // server replies.
                    guessValue = value;

                    OrderConfirmDialog.OrderConfirmBuilder builder = new OrderConfirmDialog.OrderConfirmBuilder(IndexGameOrderActivity.this);
                    builder.setTitle(getString(R.string.order_confirm));
                    // The float is appended as text, so 3245.67f becomes "3245.67".
                    builder.setContent(getString(R.string.i_guess_market_index, getGame().gameFullTitle) + guessValue);
                    builder.setNegativeButton(R.string.cancel, null);
                    // The order itself is sent from this callback once the user confirms.
                    builder.setPositiveButton(R.string.confirm, new IndexGameOrderSubmitCallback(this));
                    builder.build().show();
                }
            }
        }
    }

    /**
     * Writes value into the digit boxes left to right, ignores characters beyond the sixth box,
     * clears boxes past its length, and then highlights the next box to fill. For example, "324"
     * fills boxes 0–2, blanks boxes 3–5 and highlights box 3. A null value changes nothing.
     */
    void showDigits(String value) {
        if (value != null) {
            int length = value.length();
            int digitCount = detailViewHolder.mTvDigits.size();
            for (int i = 0; i < length && i < digitCount; ++i) {
                detailViewHolder.mTvDigits.get(i).setText(value.charAt(i) + "");
            }
            for (int i = length; i < digitCount; ++i) {
                detailViewHolder.mTvDigits.get(i).setText("");
            }

            highlightDigit(length);
        }
    }

    /**
     * which is the index of the focused box. A value equal to the box count (6) highlights no box
     * and means all digits are entered.
     */
    void highlightDigit(int which) {
        for (int i = 0; i < detailViewHolder.mTvDigits.size(); ++i) {
            if (i == which) {
                detailViewHolder.mTvDigits.get(i).setBackgroundResource(R.drawable.shape_edt_common_focused);
            } else {
                detailViewHolder.mTvDigits.get(i).setBackgroundResource(R.drawable.shape_edt_common_normal);
            }
        }

        // all digits entered: allow submitting unless already billed
        if (which == detailViewHolder.mTvDigits.size()) {
            // A billStatus of 1 is what showOrder sets after a successful order; submit stays
            // disabled then. Any which below 6 disables submit.
            if (getGame().billStatus != 1) {
                ViewHelper.setEnabled(detailViewHolder.mBtnSubmit, true);
            }
        } else {
            ViewHelper.setEnabled(detailViewHolder.mBtnSubmit, false);
        }
    }

    private void reportIndexPage() {
        // The page event is reported only for this one game title.
        if ("上证指数".equals(getGame().gameFullTitle)) {
            EventTracker.onEvent(this, "Homepage1");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept with its own type so this class can call setLoading and the polling methods.
        detailPresenter = new GameDetailPresenter(getGame());
        return detailPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePresenter();
    }

    @Override
    protected void initViews() {
        // For a billed game, super.initViews is skipped entirely.
        if (!isBilled()) {
            super.initViews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // recordLoader exists only if a game was shown, so it is stopped and detached only then.
        if (recordLoader != null) {
            recordLoader.onStop();
            recordLoader.detachView(false);
        }
    }

    @Override
    public void showDeadlineText(String deadline) {
        detailViewHolder.mTvDeadline.setText(deadline);
    }

    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
        // Once time is up, submit is disabled, the deadline reads as finished and polling stops.
        ViewHelper.setEnabled(detailViewHolder.mBtnSubmit, false);
        TextViews.setText(detailViewHolder.mTvDeadline, getString(R.string.finished));
        pausePresenter();
    }

    @Override
    protected void openHelp() {
        super.openHelp();

        EventTracker.onEvent(this, "hometab_18_click");
    }

    @Override
    public void showIndex(Index index) {
        TextViews.setText(detailViewHolder.mTvIndex, index.getLastpxText());
        TextViews.setText(detailViewHolder.mTvChange, index.getPxchgText());
        TextViews.setText(detailViewHolder.mTvChangePercent, index.getPxchgratioText());
        // The quote background is styled from the index change value.
        ScoreStyles.applyShapeBackground(detailViewHolder.mLayoutMarket, index.getPxchg());
    }

    @Override
    public void showIndexGame(IndexGame game) {
        // The game is stored first so that later getGame calls here see the new one.
        setGame(game);
        setGameTitles(game);
        TextViews.setText(detailViewHolder.mTvCurrentForecast, GameDisplayUtil.getForecastDate(game));

        // Marked loading before polling restarts; hideProgress clears the flag.
        detailPresenter.setLoading(true);
        updateStatusView(detailViewHolder.mTvDeadline);
        resumePresenter();

        // Records are reloaded for the game's id each time a game arrives.
        loadRecords(game);
    }

    private void loadRecords(Game game) {
        if (recordLoader == null) {
            recordLoader = new GuessingRecordPresenter(1, game.id);
            recordLoader.attachView(this);

            bindPresenter(recordLoader);
        } else {
            // Later calls keep the same presenter and only switch its id.
            recordLoader.setId(game.id);
        }
        recordLoader.load();
    }

    @Override
    public void showGameRecords(GameRecordResponse response, int page) {
        // The first page replaces the records; later pages are appended.
        if (recordLoader.isFirstPage(page)) {
            records.clear();
        }
        if (response != null && response.getRecords() != null) {
            Collections.addAll(records, response.getRecords());
        }
        recordAdapter.notifyDataSetChanged();

        refreshList();

        // the footer takes up space only while the list is empty
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        // Layout params are reassigned only when the height actually changes, which avoids
        // needless relayouts.
        if (records.size() == 0) {
            if (lp.height != emptyFooterHeight) {
                lp.height = emptyFooterHeight;
                footerView.setLayoutParams(lp);
            }
        } else {
            if (lp.height != 1) {
                lp.height = 1;
                footerView.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void showScore(float score) {
        // For a billed game, the stored score is shown as six digits. score*100 is truncated to an
        // int: 12.5 gives "1250", which is padded to "001250". Setting the input's text also goes
        // through its TextWatcher.
        if (isBilled()) {
            TextViews.setText(detailViewHolder.mBtnSubmit, getString(R.string.submit_already));

            // left-pad with zeros to six digits
            String value = String.valueOf((int)(score * 100f));
            int len = value.length();
            // Values longer than six digits are kept whole.
            if (len < 6) {
                for (int i = 0; i < 6 - len; ++i) {
                    value = "0" + value;
                }
            }
            TextViews.setText(detailViewHolder.mEdtInput, value);

            ViewHelper.setEnabled(detailViewHolder.mBtnSubmit, false);
            ViewHelper.setEnabled(detailViewHolder.mEdtInput, false);
        } else {
            TextViews.setText(detailViewHolder.mBtnSubmit, getString(R.string.submit));
            ViewHelper.setEnabled(detailViewHolder.mEdtInput, true);
        }
    }

    @Override
    public void showGameResult(GameResult result) {
        if (result != null) {
            GameResultDialog.newInstance(result).showIn(this);
        }
    }

    @Override
    public void showOrder(OrderResponse response) {
        // If the server returns no order view, the locally entered guessValue is shown instead.
        OrderResult orderResult = response.getIndexDownOrderView();

        StringBuilder content = new StringBuilder();
        content.append(GameDisplayUtil.getIssueNo(getGame())).append("\n");
        if (orderResult == null) {
            content.append(String.valueOf(guessValue));
        } else {
            content.append(String.valueOf(orderResult.billIndex)).append("\n");
            content.append(getString(R.string.name_open_price_at, GameDisplayUtil.formatDateTime(orderResult.openPrize)));
        }
        OrderSuccessDialog.newInstance(content.toString()).showIn(this);

        // The bill status is set before showScore, which takes its billed branch only when
        // isBilled() reports true.
        setBillStatus(1);

        showScore(guessValue);

        // No more status polling after an order; onResume can restart it.
        stopPolling();

        loadRecords(getGame());

        // A local broadcast tells other components in this app that an order was placed.
        Intent intent = new Intent("cn.galvalin.fgame.action.index_game_order_done");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void showOrderCancel(OrderResponse response) {
        // The server's message is preferred; otherwise a generic failure toast is shown.
        if (response != null && response.getMsg() != null) {
            showMessage(response.getMsg());
        } else {
            showToastRes(R.string.request_failed);
        }
    }

    private void resumePresenter() {
        // detailPresenter exists only after createPresenter has run, hence the null check.
        if (detailPresenter != null) {
            detailPresenter.startPolling();
        }
    }

    private void pausePresenter() {
        // Same null guard as resumePresenter, since pausing can happen before createPresenter has
        // set detailPresenter.
        if (detailPresenter != null) {
            detailPresenter.stopPolling();
        }
    }
}
