/*
 * Lists the games of one guessing type, taken from the "type" extra, as view holders stacked in a
 * linear container under a title image and info text. GameSubPresenter supplies data through
 * showGameInfo and showMainGames, and each showMainGames call discards the old holders and builds
 * new ones. Holder countdowns and the selection listener run only while the activity is resumed:
 * onResume starts them, onPause stops them, and the paused flag keeps showMainGames from
 * restarting them in the background. onGameSelected and the more-info click only record analytics
 * events.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GameSubPresenter;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.callback.GameSelectListener;
import cn.galvalin.fgame.ui.base.SwipeRefreshActivity;
import cn.galvalin.fgame.ui.holder.ActGameViewHolder;
import cn.galvalin.fgame.ui.holder.AreaGameViewHolder;
import cn.galvalin.fgame.ui.holder.BaseGameViewHolder;
import cn.galvalin.fgame.ui.holder.HighLowGameViewHolder;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.view.MainGameView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GameSubActivity extends SwipeRefreshActivity implements MainGameView, GameSelectListener{

    @Bind(R.id.title_image)
    SimpleDraweeView mTitleImage;
    @Bind(R.id.game_info)
    TextView mTvInfo;
    @Bind(R.id.game_container)
    LinearLayout mGameContainer;

    private int gameType;
    private LayoutInflater inflater;
    /**
     * True between onPause and the next onResume; it gates whether newly built holders are
     * started.
     */
    private boolean paused;
    /**
     * Holders, in container order, for the views currently in mGameContainer.
     */
    private List<BaseGameViewHolder> holders = new ArrayList<>();

    private String moreInfoUrl;

    /**
     * Puts the type under the key "type", which onCreate reads back.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, GameSubActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the type is already set if presenter creation happens
        // there; a missing extra gives 2.
        this.gameType = Navigator.getIntExtra(getIntent(),"type", 2);
        super.onCreate(savedInstanceState);

        inflater = LayoutInflater.from(this);
        setTitle("");
    }

    @Override
    protected View createContentView(final LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_game_sub, parent, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GameSubPresenter(gameType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts every holder's countdown and sets this activity as their listener.
        onKeyboardHidden();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every holder's countdown and detaches the listener before the activity is marked
        // paused.
        initViews();
        paused = true;
    }

    /**
     * Skips null entries; each holder gets startCountdown and this activity as its
     * GameSelectListener.
     */
    private void onKeyboardHidden() {
        for (BaseGameViewHolder holder : holders) {
            if (holder != null) {
                holder.startCountdown();
                holder.setListener(this);
            }
        }
    }

    /**
     * Mirror of onKeyboardHidden: stops countdowns and sets a null listener on each holder.
     */
    private void initViews() {
        for (BaseGameViewHolder holder : holders) {
            if (holder != null) {
                holder.stopCountdown();
                holder.setListener((GameSelectListener)null);
            }
        }

    }

    @OnClick(R.id.game_more_info)
    void onMoreInfoClick() {
        // Nothing opens while no URL has been supplied, but the click is still tracked.
        if (!TextUtils.isEmpty(moreInfoUrl)) {
            Navigator.openWebView(this, moreInfoUrl);
        }

        trackTabClick(gameType);
    }

    @Override
    public void showGameInfo(String imageUrl, String info, String moreInfoUrl) {
        ImageLoader.setImageUrl(mTitleImage, imageUrl);
        TextViews.setText(mTvInfo, info);
        // Kept for onMoreInfoClick; it may be null until the presenter reports.
        this.moreInfoUrl = moreInfoUrl;
    }

    @Override
    public void showMainGames(List<MainGame> games) {
        // Old holders are stopped before they are dropped so their countdowns stop with them.
        initViews();
        clearHolders();

        addGamesByType(games);

        // New holders start only while resumed; otherwise the next onResume starts them.
        if (!paused) {
            onKeyboardHidden();
        }
    }

    private void clearHolders() {
        holders.clear();
        mGameContainer.removeAllViews();
    }

    private void addGamesByType(List<MainGame> games) {
        // A null or empty list leaves the container empty, since it was already cleared.
        if (games == null || games.size() == 0) {
            return;
        }
        // Types 2 and 3 inflate the same item layout with different holders; any other type adds
        // nothing.
        if (gameType == 2) {
            addHighLowGames(games);
        } else if (gameType == 3) {
            addAreaGames(games);
        } else if (gameType == 4) {
            addActGames(games);
        }
    }

    private void addHighLowGames(List<MainGame> games) {
        for (MainGame game : games) {
            // Inflated without attaching, then added explicitly; the holder is registered before
            // bindGame runs.
            View itemView = inflater.inflate(R.layout.layout_guess_area_sub_item, mGameContainer, false);
            HighLowGameViewHolder holder = new HighLowGameViewHolder(itemView);
            holders.add(holder);
            mGameContainer.addView(itemView);

            holder.bindGame(game);
        }
    }

    private void addAreaGames(List<MainGame> games) {
        for (MainGame game : games) {
            View itemView = inflater.inflate(R.layout.layout_guess_area_sub_item, mGameContainer, false);
            AreaGameViewHolder holder = new AreaGameViewHolder(itemView);
            holders.add(holder);
            mGameContainer.addView(itemView);

            holder.bindGame(game);
        }
    }

    private void addActGames(List<MainGame> games) {
        for (MainGame game : games) {
            View itemView = inflater.inflate(R.layout.layout_guess_act_v2, mGameContainer, false);
            ActGameViewHolder holder = new ActGameViewHolder(itemView);
            holders.add(holder);
            mGameContainer.addView(itemView);

            holder.bindGame(game);
        }
    }

    /**
     * Maps type 2, 3 and 4 to events 10, 11 and 12; other types log nothing.
     */
    private void trackTabClick(int type) {
        switch (type) {
            case 3:
                EventTracker.onEvent(this, "hometab_11_click");
                break;
            case 4:
                EventTracker.onEvent(this, "hometab_12_click");
                break;

            case 2:
                EventTracker.onEvent(this, "hometab_10_click");
                break;

            default:
                break;
        }
    }

    @Override
    public void onGameSelected(Game game) {
        // Type 4 always logs, type 3 logs by MainGame subType 1 or 2, and type 2 logs by title
        // text, checking the first keyword before the second; other ids log nothing.
        switch (game.guessingTypeId) {

            case 4:
                EventTracker.onEvent(this, "hometab_17_click");
                break;

            case 3:
                if (game instanceof MainGame) {
                    MainGame mainGame = ((MainGame)game);
                    if (mainGame.subType == 1) {
                        EventTracker.onEvent(this, "hometab_15_click");
                    } else if (mainGame.subType == 2) {
                        EventTracker.onEvent(this, "hometab_16_click");
                    }
                }
                break;

            case 2:
                // A null title logs nothing.
                if (game.gameFullTitle != null) {
                    if (game.gameFullTitle.contains("上证")) {
                        EventTracker.onEvent(this, "hometab_13_click");
                    } else if (game.gameFullTitle.contains("创业")) {
                        EventTracker.onEvent(this, "hometab_14_click");
                    }
                }
                break;

            default:
                break;
        }
    }
}
