/*
 * Keeps a game record poller running only while the screen is visible and the game is open.
 * onPause stops it, onResume and updateStatusView restart it, and each restart replaces the
 * earlier poller. updateStatusView also picks the status text, and it stops polling once the game
 * is billed or no longer open.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.SingleRequestPresenter;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.timer.GameRecordPoller;
import cn.galvalin.fgame.util.timer.PollListener;

public abstract class PollingGameActivity extends BaseGameActivity implements PollListener {

    private GameRecordPoller poller;

    @Override
    protected void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only once the presenter reports isLoaded(); until then, resuming leaves polling
        // off.
        if (isOpen() && getPresenter() instanceof SingleRequestPresenter &&
                ((SingleRequestPresenter) getPresenter()).isLoaded()) {
            initViews();
        }
    }

    protected void initViews() {
        if (poller != null) {
            // The listener is cleared before stop() so the old poller can no longer call back into
            // this activity.
            poller.setListener(null);
            poller.stop();
            poller = null;
        }

        poller = new GameRecordPoller(getGame());
        poller.setListener(this);
        poller.start();
    }

    protected void stopPolling() {
        if (poller != null) {
            poller.setListener(null);
            poller.stop();
        }
        poller = null;
    }

    @Override
    public void onRefreshTimeout() {
        setStatus(2);
    }

    protected void updateStatusView(TextView textView) {
        if (isBilled()) {
            stopPolling();
            // A billed game with status 3 shows the finished text; any other billed status shows
            // the open-price line.
            if (getStatus() == 3) {
                TextViews.setText(textView, ResourceUtil.getString(R.string.finished));
            } else {
                TextViews.setText(textView, ResourceUtil.getFormattedString(R.string.name_open_price_at,
                        GameDisplayUtil.getOpenPrizeText(getGame())));
            }
        } else if (isOpen()) {
            initViews();
        } else {
            stopPolling();
            GameDisplayUtil.setStatusText(textView, getGame());
        }
    }
}
