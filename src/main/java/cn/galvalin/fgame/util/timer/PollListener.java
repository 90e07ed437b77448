package cn.galvalin.fgame.util.timer;

/**
 * GameRecordPoller的倒计时回调
 */
public interface PollListener {
    /**
     * 每秒一次，参数为剩余毫秒数
     */
    void onCountdownTick(long millisLeft);

    /**
     * 倒计时结束
     */
    void onRefreshTimeout();
}
