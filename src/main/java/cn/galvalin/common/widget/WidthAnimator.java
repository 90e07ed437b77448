/*
 * Grows targetView's layout width toward the width of referenceView over a 30-second eased
 * animation. The first animateTo builds a TimedAnimator whose FrameHandler re-posts a frame
 * message about every 10 ms. Each frame maps elapsed time to a value between fromValue and 1, and
 * WidthListener applies that value as a fraction of referenceView's width. referenceView is made
 * visible when the animation starts and gone when it ends. While an animation runs, animateTo only
 * moves fromValue; cancel stops the frames and drops the animator.
 */
package cn.galvalin.common.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class WidthAnimator {
    TimedAnimator animator;
    View referenceView;
    View targetView;
    /**
     * Reference width that WidthListener reads again on every frame before scaling it.
     */
    int width;
    public WidthAnimator(View reference, View target) {
        referenceView = reference;
        targetView = target;
    }
    /**
     * The value is the starting fraction, and the end is always 1. For example, animateTo(0.2)
     * starts the target at 20% of the reference width and eases it to 100%.
     */
    public void animateTo(float value) {
        if (animator == null) {
            animator = new TimedAnimator();
            animator.setInterpolator(animator.createDefaultInterpolator());
            animator.setDuration(30000);
            animator.setListener(new WidthListener(this));
            animator.setFromValue(value);
            animator.start();
        } else {
            // Moving fromValue mid-run shifts the curve at once. Halfway through, the interpolator
            // gives 0.5, so a new fromValue of 0.5 yields 0.5*(1-0.5)+0.5 = 0.75.
            animator.setFromValue(value);
        }
    }
    /**
     * stop() removes queued frames before any can report the end, so onHide is not called and
     * referenceView keeps its current visibility.
     */
    public void cancel() {
        if (animator != null) {
            animator.stop();
            animator = null;
        }
    }
    interface WidthAnimationListener {
        void onProgress(float progress);
        void onHide();
        void onShow();
    }
    
    class TimedAnimator {
        private boolean finished = true;
        private Interpolator interpolator;
        private FrameHandler handler;
        private long startTime;
        private int duration;
        private float fromValue = 0f;
        private float toValue = 1f;
        private WidthAnimationListener listener;
        public TimedAnimator() {
            // A Handler built with no arguments binds to the Looper of the constructing thread, so
            // animateTo must be called on a thread that has one, normally the main thread.
            handler = new FrameHandler();
        }
        public void setInterpolator(Interpolator interp) {
            interpolator = interp;
        }
        
        public void setDuration(int dur) {
            duration = dur;
        }
        public void setFromValue(float from) {
            fromValue = from;
        }
        public Interpolator createDefaultInterpolator() {
            return new AccelerateDecelerateInterpolator();
        }
        public void setListener(WidthAnimationListener l) {
            listener = l;
        }
        private void beginAnimation() {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            if (listener != null) {
                listener.onShow();
            }
        }
        
        private void finishAnimation() {
            if (listener != null) {
                listener.onHide();
            }
        }
        
        private class FrameHandler extends Handler {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    // The last frame re-posts itself after updateProgress has already finished and
                    // stopped. That queued message lands here, calls onHide once more and posts
                    // nothing further.
                    if (finished) {
                        if (listener != null) {
                            listener.onHide();
                        }
                    } else {
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        TimedAnimator.this.updateProgress(currentTime);
                        // The delay subtracts the time the update took, with a floor of 0. An
                        // update taking 3 ms schedules the next frame 7 ms later.
                        sendEmptyMessageDelayed(1, Math.max(0, 10 - (AnimationUtils.currentAnimationTimeMillis() - currentTime)));
                    }
                }
            }
        }
        
        private void notifyProgress(float p) {
            if (listener != null) {
                listener.onProgress(p);
            }
        }
        private void updateProgress(long now) {
            // The result is a fraction of the duration. For example, 15000 ms elapsed out of 30000
            // gives 0.5.
            float fraction = (float) (now - startTime) / duration;
            // Only a value strictly above 1 ends the run. A fraction of exactly 1 still goes
            // through the interpolator.
            if (fraction > 1f) {
                finished = true;
                notifyProgress(toValue);
                finishAnimation();
            } else {
                finished = false;
                notifyProgress((interpolator.getInterpolation(fraction)) * (toValue - fromValue) + fromValue);
            }
        }
        /**
         * onShow runs first, then finished is cleared so that the immediately sent first frame
         * updates progress rather than hiding.
         */
        public void start() {
            beginAnimation();
            finished = false;
            handler.sendEmptyMessage(1);
        }
        public void stop() {
            finished = true;
            handler.removeCallbacksAndMessages(null);
        }
        

    }
}
