package cn.galvalin.fgame.view;

/**
 * A view for countdown.
 */
public interface CountdownView extends BaseView {

    /**
     * Start and end bounds of the countdown, given as long values.
     */
    long getStartTime();

    long getEndTime();

    void onCountdownFinish();
}
