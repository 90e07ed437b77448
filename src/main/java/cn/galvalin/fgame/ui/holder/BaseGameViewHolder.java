/*
 * Shared holder for a game row. The constructor binds the annotated views and makes the whole row
 * clickable; bindGame stores the game, then fills title, status icon and optional diamond total
 * through steps that subclasses may override. startCountdown and stopCountdown manage a
 * GameRecordPoller that reports back here, and a refresh timeout marks the game status 2 and
 * redraws its icon. A tap opens the stored game and then notifies the optional listener.
 */
package cn.galvalin.fgame.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.callback.GameSelectListener;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.timer.GameRecordPoller;
import cn.galvalin.fgame.util.timer.PollListener;

public abstract class BaseGameViewHolder implements View.OnClickListener, PollListener {

    View itemView;
    GameSelectListener listener;

    @Bind(R.id.guess_order_status)
    ImageView ivOrderStatus;

    @Bind(R.id.game_title)
    TextView tvTitle;

    @Bind(R.id.guess_total_diamond)
    TextView tvTotalDiamond;

    GameRecordPoller countdown;

    MainGame game;

    public BaseGameViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setOnClickListener(this);
        // The row listener is set before binding; the bound views are needed by every bind step,
        // so bindGame must come after construction.
        ButterKnife.bind(this, itemView);
    }

    public void bindGame(MainGame game) {
        this.game = game;
        bindTitle(game);
        bindStatus(game);
        bindDiamond(game);
    }

    public void bindTitle(MainGame game) {
        TextViews.setText(tvTitle, GameDisplayUtil.formatIssueNo(game.title));
    }

    public void bindStatus(MainGame game) {
        GameDisplayUtil.setStatusIcon(ivOrderStatus, game);
    }

    public void bindDiamond(MainGame game) {
        // Layouts without guess_total_diamond leave this view null, and the diamond step is then
        // skipped.
        if (tvTotalDiamond != null) {
            String diamond = NumberFormatter.formatInteger(game.totalDiamond);
            TextViews.setText(tvTotalDiamond, diamond);
        }
    }

    public void startCountdown() {
        // bindGame must have run first because game is read here; polling starts only for status
        // 1, and any earlier poller is detached and stopped so just one reports to this holder.
        if (game.status == 1) {
            if (countdown != null) {
                countdown.setListener(null);
                countdown.stop();
                countdown = null;
            }

            countdown = new GameRecordPoller(game);
            countdown.setListener(this);
            countdown.start();
        }
    }

    public void stopCountdown() {
        if (countdown != null) {
            // The listener is removed before stopping so the poller no longer holds this holder as
            // its callback.
            countdown.setListener(null);
            countdown.stop();
        }
        countdown = null;
    }

    @Override
    public void onCountdownTick(long duration) {
        // nothing
    }

    @Override
    public void onRefreshTimeout() {
        // The MainGame object passed to bindGame is changed in place to status 2, and only the
        // status icon is redrawn.
        game.status = 2;
        GameDisplayUtil.setStatusIcon(ivOrderStatus, game);
    }

    @Override
    public void onClick(View v) {
        // Taps before bindGame do nothing; the listener is told about the game only after
        // navigation has been requested.
        if (game != null) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            Navigator.openGame(activity, game);

            if (listener != null) {
                listener.onGameSelected(game);
            }
        }
    }

    public void setListener(GameSelectListener listener) {
        this.listener = listener;
    }
}
