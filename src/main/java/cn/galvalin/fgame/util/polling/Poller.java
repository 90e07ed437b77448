/*
 * Repeatedly calls a Pollable on the main looper: start() schedules run() after one interval, and
 * each run() reschedules itself before polling, so polling continues until stop() removes the
 * pending callback.
 */
package cn.galvalin.fgame.util.polling;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程上每隔interval毫秒调用一次Pollable.poll()；start后第一次调用在一个间隔之后
 */
public class Poller implements Runnable {
    private final int interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Pollable pollable;

    public Poller(int interval) {
        this.interval = interval;
    }

    public void setPollable(Pollable pollable) {
        this.pollable = pollable;
    }

    /**
     * 重复start只保留一个计时
     */
    public void start() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, interval);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // 先排下一次，poll()里调用stop()才能取消它
        handler.postDelayed(this, interval);
        // With no pollable set, the loop still keeps rescheduling itself, only without doing
        // anything.
        if (pollable != null) {
            pollable.poll();
        }
    }
}
