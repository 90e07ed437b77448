/*
 * Blocks the stream's thread until the launch screen has been visible for its minimum time. It
 * skips the wait when no view is attached or FeatureFlags.shouldSkipDelay is true.
 */
package cn.galvalin.fgame.presenter;

import android.os.SystemClock;

import cn.galvalin.fgame.util.FeatureFlags;

import rx.functions.Action1;

class LoginDelayAction implements Action1 {
    final AutoLoginPresenter presenter;

    LoginDelayAction(AutoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        enforceMinDelay((String) o);
    }

    /**
     * 保证最小延时时长
     */
    public void enforceMinDelay(String result) {
        if (presenter.isViewAttached() && !FeatureFlags.shouldSkipDelay()) {
            // getEndTime acts as a duration: if the screen started 1000 ms ago and the end time is
            // 3000, this sleeps 2000 ms. Once past 3000 ms it returns at once.
            long delay = System.currentTimeMillis() - presenter.getView().getStartTime();
            if (delay < presenter.getView().getEndTime()) {
                SystemClock.sleep(presenter.getView().getEndTime() - delay);
            }
        }
    }
}
