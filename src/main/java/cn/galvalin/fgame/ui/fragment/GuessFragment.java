/*
 * Drives the guess home screen, which shows a diamond count, a scrolling notice, two market index
 * cards and a list of games grouped by type. A GameMainPresenter delivers data through
 * showIndexes, showTime, showNames and showGroups; showGroups rebuilds mGuessContainer and
 * collects the game view holders in holders. onResume and onVisible start polling, attach the
 * holders (countdown plus listener), start index updates and start the notice scroll; onPause and
 * onInvisible undo those steps. The paused flag and isUserVisible decide whether new holders are
 * attached and whether index updates restart. inflater is set in onActivityCreated, so groups must
 * not be built before then.
 */
package cn.galvalin.fgame.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GameMainPresenter;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameGroup;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.base.SwipeRefreshFragment;
import cn.galvalin.fgame.ui.callback.GameSelectListener;
import cn.galvalin.fgame.ui.holder.ActGameViewHolder;
import cn.galvalin.fgame.ui.holder.AreaGameViewHolder;
import cn.galvalin.fgame.ui.holder.BaseGameViewHolder;
import cn.galvalin.fgame.ui.holder.HighLowGameViewHolder;
import cn.galvalin.fgame.ui.holder.IndexGameViewHolder;
import cn.galvalin.fgame.ui.holder.MarketViewHolder;
import cn.galvalin.fgame.ui.widget.NoticeView;
import cn.galvalin.fgame.ui.widget.WScrollView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.view.IndexGroupView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends SwipeRefreshFragment implements IndexGroupView,
        GameSelectListener {

    @Bind(R.id.diamond_count)
    TextView mTvDiamondCount;

    @Bind(R.id.noticeview)
    NoticeView mNoticeView;

    @Bind(R.id.guess_container)
    LinearLayout mGuessContainer;

    @Bind(R.id.scrollView)
    WScrollView mScrollView;

    /**
     * Bundle key for the saved scroll offset, which onActivityCreated reads back to decide whether
     * pull-to-refresh starts enabled.
     */
    private static String SCROLL_Y_KEY = "scroll_y";

    /**
     * Cards for the first two entries of the list passed to showIndexes, built in
     * createContentView from market_layout_1 and market_layout_2.
     */
    private MarketViewHolder market1Holder;
    private MarketViewHolder market2Holder;

    /**
     * The same instance that createPresenter returns, kept with its concrete type so the fragment
     * can call poll, the index update methods, reload and the loaded flags.
     */
    private GameMainPresenter gamePresenter;

    /**
     * Taken from the activity in onActivityCreated; addGameGroups and its helpers inflate every
     * row with it.
     */
    private LayoutInflater inflater;

    /**
     * The game view holders currently on screen, rebuilt by showGroups and walked by attachHolders
     * and detachHolders.
     */
    private List<BaseGameViewHolder> holders = new ArrayList<>();

    /**
     * Returns a plain new fragment with no arguments set.
     */
    public static GuessFragment initViews() {
        return new GuessFragment();
    }

    /**
     * Set in onPause and cleared in onResume; together with isUserVisible it decides whether
     * showIndexes and showGroups restart work.
     */
    private boolean paused = false;


    @Override
    protected BasePresenter createPresenter() {
        // The presenter is stored before it is handed to the base class, so every later call
        // reaches that same instance.
        gamePresenter = new GameMainPresenter();
        return gamePresenter;
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so inflate does not apply the layout's root layout params.
        return inflater.inflate(R.layout.fragment_guess_root, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View guessView = inflater.inflate(R.layout.fragment_guess, container, false);
        // The market holders are created once per content view; later showIndexes calls rebind
        // them rather than recreate them.
        market1Holder = new MarketViewHolder(ButterKnife.findById(guessView, R.id.market_layout_1));
        market2Holder = new MarketViewHolder(ButterKnife.findById(guessView, R.id.market_layout_2));

        return guessView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setLoadingHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A saved offset of 0 means the list was at the top, so refresh stays enabled; any other
        // offset, for example 350, disables pull-to-refresh.
        if (savedInstanceState != null) {
            boolean scrollToTop = savedInstanceState.getInt(SCROLL_Y_KEY) == 0;
            setRefreshEnabled(scrollToTop);
        }

        // Fills the diamond count from the session's current user before any presenter data
        // arrives.
        showTime(UserSessionManager.getInstance().getUser().diamondNum);

        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SCROLL_Y_KEY, mScrollView.getScrollY());
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        // Work resumes only when this is the visible page; otherwise onVisible runs the same steps
        // later.
        if (isUserVisible()) {
            startPresenter();
            attachHolders();
            refreshPresenter();
            startNoticeScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        // Runs even when the fragment was never visible, which is harmless because each step
        // tolerates a null presenter, a null notice view or null holders.
        detachHolders();
        stopPresenter();
        stopNoticeScroll();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The same sequence as onResume, but without checking isUserVisible or paused.
        startPresenter();
        attachHolders();
        refreshPresenter();
        startNoticeScroll();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        detachHolders();
        stopPresenter();
        stopNoticeScroll();
    }

    private void attachHolders() {
        for (BaseGameViewHolder holder : holders) {
            if (holder != null) {
                holder.startCountdown();
                // Routes game selections from the holder to this fragment's onGameSelected.
                holder.setListener(this);
            }
        }
    }

    private void detachHolders() {
        for (BaseGameViewHolder holder : holders) {
            if (holder != null) {
                holder.stopCountdown();
                // Clearing the listener stops selections from reaching this fragment while it is
                // hidden or paused.
                holder.setListener(null);
            }
        }
    }

    private void startPresenter() {
        if (gamePresenter != null) {
            gamePresenter.poll();
        }
    }

    private void refreshPresenter() {
        if (gamePresenter != null) {
            gamePresenter.startIndexUpdates();
        }
    }

    private void stopPresenter() {
        if (gamePresenter != null) {
            gamePresenter.stopIndexUpdates();
        }
    }

    private void startNoticeScroll() {
        if (mNoticeView != null) {
            mNoticeView.refresh();
        }
    }

    private void stopNoticeScroll() {
        if (mNoticeView != null) {
            mNoticeView.stopScrolling();
        }
    }

    /**
     * 清空竞猜列表
     */
    private void clearGroups() {
        // Drops the holders without stopping them; showGroups calls detachHolders first to stop
        // them.
        holders.clear();
        mGuessContainer.removeAllViews();
    }

    @Override
    public void showIndexes(List<Index> indexes) {
        // At least two indexes are needed: a single entry leaves both cards unchanged, and entries
        // after the second are ignored.
        if (indexes != null && indexes.size() > 1) {
            Index index1 = indexes.get(0);
            Index index2 = indexes.get(1);
            market1Holder.bindIndex(index1);
            market2Holder.bindIndex(index2);
        }

        // Marks the data as loaded and restarts index updates only while visible and not paused;
        // gamePresenter is used here without a null check.
        if (isUserVisible() && !paused) {
            gamePresenter.setLoaded(true);
            gamePresenter.startIndexUpdates();
        }
    }

    @Override
    public void showTime(long time) {
        // The value passed in is the diamond count, formatted as an integer string.
        TextViews.setText(mTvDiamondCount, NumberFormatter.formatInteger(time));
    }

    @Override
    public void showNames(List<String> names) {
        // A null or empty list hides the notice, clears its data and stops its scrolling.
        if (names == null || names.size() == 0) {
            ViewHelper.setVisible(mNoticeView, false);
            mNoticeView.setData(new ArrayList<String>());
            stopNoticeScroll();
        } else {
            ViewHelper.setVisible(mNoticeView, true);
            mNoticeView.setData(names);
            startNoticeScroll();
        }
    }

    @Override
    public void showGroups(List<GameGroup> groups) {
        // Stops the old holders' countdowns and removes their listeners before clearGroups
        // discards them.
        detachHolders();

        clearGroups();

        addGameGroups(groups);

        // While hidden or paused the new holders stay detached until the next onResume or
        // onVisible.
        if (isUserVisible() && !paused) {
            attachHolders();
        }
    }

    private void addGameGroups(List<GameGroup> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }

        // 遍历每组竞猜
        for (int i = 0; i < groups.size(); i++) {
            GameGroup group = groups.get(i);
            List<MainGame> games = group.getGuessings();
            if (games == null || games.size() == 0) {
                continue;
            }

            // 遍历组内竞猜
            int index1 = 0;
            int index2 = 0;

            int highLow = 0;
            int area = 0;

            View highLowGameView = null;
            View areaGameView = null;

            // Games whose type id is not 1 to 4 add nothing.
            for (MainGame game : games) {
                if (game.guessingTypeId == 1) {
                    // The first type-1 game of each group becomes the current game; across several
                    // groups, the last group that contains one wins.
                    if (index1 == 0) {
                        GameDisplayUtil.setCurrentGame(game);
                        index1++;
                    }

                    addIndexGame(game);
                } else if (game.guessingTypeId == 2) {
                    // 竞猜类型2-涨跌
                    if (highLow == 2) {
                        continue;
                    }
                    highLow++;

                    // 第一场赛事，有标题，inflate
                    if (highLowGameView == null) {
                        highLowGameView = inflater.inflate(R.layout
                                .layout_guess_high_low_v2, mGuessContainer, false);
                    }

                    // On the first game the title and the shared view are added, in that order;
                    // the second game only fills slot 2 of the already added view. For example,
                    // types 2, 2, 2 give one title, one view with two holders, and the third game
                    // skipped.
                    if (highLow == 1) {
                        addGroupTitle(group, R.layout.layout_guess_high_low_title);

                        BaseGameViewHolder holder = new HighLowGameViewHolder(highLowGameView
                                .findViewById(R.id.high_low_1));
                        holder.bindGame(game);
                        holders.add(holder);

                        mGuessContainer.addView(highLowGameView);
                    } else if (highLow == 2) {
                        BaseGameViewHolder holder = new HighLowGameViewHolder(highLowGameView
                                .findViewById(R.id.high_low_2));
                        holder.bindGame(game);
                        holders.add(holder);
                    }

                } else if (game.guessingTypeId == 3) {
                    // 竞猜类型3-区间竞猜
                    if (area == 2) {
                        continue;
                    }
                    area++;

                    // 第一场赛事，有标题，inflate
                    if (areaGameView == null) {
                        areaGameView = inflater.inflate(R.layout.layout_guess_area_v2,
                                mGuessContainer, false);
                    }

                    // Uses the same scheme as high-low: on the first game the title and the shared
                    // view are added, and the second game fills area_2.
                    if (area == 1) {
                        addGroupTitle(group, R.layout.layout_guess_area_title);

                        BaseGameViewHolder holder = new AreaGameViewHolder(areaGameView
                                .findViewById(R.id.area_1));
                        holder.bindGame(game);
                        holders.add(holder);

                        mGuessContainer.addView(areaGameView);
                    } else if (area == 2) {
                        BaseGameViewHolder holder = new AreaGameViewHolder(areaGameView
                                .findViewById(R.id.area_2));
                        holder.bindGame(game);
                        holders.add(holder);
                    }
                } else if (game.guessingTypeId == 4) {
                    // 竞猜类型4-活动竞猜
                    index2++;
                    // Each type-4 game gets its own view, with a single title placed before the
                    // first one in the group.
                    if (index2 == 1) {
                        addGroupTitle(group, R.layout.layout_guess_act_title);
                    }

                    addActGame(game);
                }
            }

            // A divider follows every group except the last; for example, three non-empty groups
            // get dividers after the first and the second.
            if (i != groups.size() - 1) {
                View view = inflater.inflate(R.layout.layout_guess_divider, mGuessContainer, false);
                mGuessContainer.addView(view);
            }

        }

    }

    private void addIndexGame(MainGame game) {
        // Type-1 games have no per-group cap and no title; each one gets its own view and holder.
        View gameView = inflater.inflate(R.layout.layout_guess_index_v2, mGuessContainer, false);
        BaseGameViewHolder holder = new IndexGameViewHolder(gameView);
        holder.bindGame(game);
        holders.add(holder);
        mGuessContainer.addView(gameView);
    }

    private void addActGame(MainGame game) {
        View gameView = inflater.inflate(R.layout.layout_guess_act_v2, mGuessContainer, false);
        BaseGameViewHolder holder = new ActGameViewHolder(gameView);
        holder.bindGame(game);
        holders.add(holder);
        mGuessContainer.addView(gameView);
    }

    private void addGroupTitle(final GameGroup group, int layoutId) {
        SimpleDraweeView titleView = (SimpleDraweeView) inflater.inflate(layoutId, mGuessContainer, false);
        mGuessContainer.addView(titleView);
        ImageLoader.setImageUrl(titleView, group.typeImage);
        // Clicking the title image, which is loaded from group.typeImage, is handled by
        // GuessGroupClickListener with this fragment and the group.
        titleView.setOnClickListener(new GuessGroupClickListener(this, group));

    }

    @Override
    public void showProgress(String message) {
        // Calls hideProgress instead of showing anything, so the message is ignored.
        hideProgress();
    }

    @Override
    protected void initPresenter() {
        // Resets both flags before base initialization; event 3 in dispatchEvent reloads only
        // after showIndexes sets loaded back to true.
        gamePresenter.setLoaded(false);
        gamePresenter.setLoading(false);

        super.initPresenter();
    }

    @Override
    public void dispatchEvent(int event, Object object) {
        super.dispatchEvent(event, object);

        // Events 1 and 2 refresh the diamond count from the session, event 3 reloads only after
        // data has loaded, and event 5 reloads whenever a presenter exists.
        switch (event) {
            case 1:
            case 2: {
                showTime(UserSessionManager.getInstance().getUser().diamondNum);
                break;
            }
            case 3: {
                if (gamePresenter != null && gamePresenter.isLoaded()) {
                    gamePresenter.reload();
                }
                break;
            }

            case 5: {
                if (gamePresenter != null) {
                    gamePresenter.reload();
                }
                break;
            }

        }
    }

    void trackTabClick(Game game) {
        // Logs an analytics event for game types 2, 3 and 4; any other type logs nothing.
        switch (game.guessingTypeId) {
            case 2:
                EventTracker.onEvent(activity, "hometab_2_click");
                break;
            case 3:
                EventTracker.onEvent(activity, "hometab_3_click");
                break;
            case 4:
                EventTracker.onEvent(activity, "hometab_4_click");
                break;
        }
    }

    @Override
    public void onGameSelected(Game game) {
        switch (game.guessingTypeId) {

            case 1:
                EventTracker.onEvent(activity, "hometab_25_click");
                break;

            case 2:
                if (game.gameFullTitle != null) {
                    // High-low games are told apart by their title text in this order, so a title
                    // containing both strings matches only the first.
                    if (game.gameFullTitle.contains("上证")) {
                        EventTracker.onEvent(activity, "hometab_5_click");
                    } else if (game.gameFullTitle.contains("创业")) {
                        EventTracker.onEvent(activity, "hometab_6_click");
                    }
                }
                break;

            case 3:
                // Only a MainGame carries subType; a type-3 game of any other class logs nothing.
                if (game instanceof MainGame) {
                    MainGame g = (MainGame) game;
                    if (g.subType == 1) {
                        EventTracker.onEvent(activity, "hometab_7_click");
                    } else if (g.subType == 2) {
                        EventTracker.onEvent(activity, "hometab_8_click");
                    }
                }
                break;

            case 4:
                EventTracker.onEvent(activity, "hometab_9_click");
                break;

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the current game set in addGameGroups so that it does not outlive the view.
        GameDisplayUtil.setCurrentGame(null);
    }
}
