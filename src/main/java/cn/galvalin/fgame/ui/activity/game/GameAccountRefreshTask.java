/*
 * Wraps the account overview's onKeyboardHidden call in a Runnable, so it can be passed to any API
 * that takes a Runnable.
 */
package cn.galvalin.fgame.ui.activity.game;

class GameAccountRefreshTask implements Runnable {
    final GameAccountOverviewActivity activity;

    GameAccountRefreshTask(GameAccountOverviewActivity overviewActivity) {
        activity = overviewActivity;
    }

    @Override
    public void run() {
        activity.onKeyboardHidden();
    }
}
