/*
 * Polling game screen that accepts orders only while the game status is 1. It turns each countdown
 * tick into a formatted deadline line, which subclasses show through showDeadlineText.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.view.OrderView;
import cn.galvalin.fgame.util.GameDisplayUtil;

public abstract class DeadlineGameActivity extends PollingGameActivity implements OrderView {

    // only a game with status 1 accepts orders
    protected boolean checkGameStatus() {
        if (getGame().status != 1) {
            // Status 2 and status 0 each get a toast. Any other status except 1 is refused with no
            // message.
            if (getGame().status == 2) {
                this.showToastRes(R.string.finished);
            } else if (getGame().status == 0) {
                this.showToastRes(R.string.not_start_yet);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCountdownTick(long milliSeconds) {
        // The format string is loaded on the first tick and cached for later ticks.
        if (deadlineText == null) {
            deadlineText = getString(R.string.order_dealine);
        }
        String countdown = GameDisplayUtil.formatDuration(milliSeconds);
        String text = String.format(deadlineText, countdown);
        showDeadlineText(text);
    }

    private String deadlineText;

    protected abstract void showDeadlineText(String deadlineText);
}
