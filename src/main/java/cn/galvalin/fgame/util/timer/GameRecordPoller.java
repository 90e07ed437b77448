/*
 * Counts down to a game's deadline on the main thread. Each run computes the time left from the
 * Game fields and the wall clock, reports it to the PollListener and reposts itself a second
 * later. Once the deadline has passed it reports the timeout and posts nothing more.
 */
package cn.galvalin.fgame.util.timer;

import android.os.Handler;
import android.os.Looper;

import cn.galvalin.fgame.model.entity.Game;

/**
 * 游戏截止倒计时：截止时刻为game.initTime + game.validSeconds（均为毫秒）。
 * start后在主线程上立即并每秒回调剩余时间，到时回调onRefreshTimeout并停止
 */
public class GameRecordPoller implements Runnable {
    private final Game game;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PollListener listener;

    public GameRecordPoller(Game game) {
        this.game = game;
    }

    public void setListener(PollListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Example: initTime 1000, validSeconds 60000 and now 31000 give 30000 left, one tick and
        // another run a second later.
        long left = game.initTime + game.validSeconds - System.currentTimeMillis();
        if (left > 0) {
            if (listener != null) {
                listener.onCountdownTick(left);
            }
            handler.postDelayed(this, 1000);
        } else if (listener != null) {
            listener.onRefreshTimeout();
        }
    }
}
