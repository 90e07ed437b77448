/*
 * Applies each animation value from WidthAnimator to the target view's width and toggles the
 * reference view's visibility at start and end.
 */
package cn.galvalin.common.widget;

import android.view.View;
import android.view.ViewGroup;

class WidthListener implements WidthAnimator.WidthAnimationListener {
    final WidthAnimator widthAnimator;
    WidthListener(WidthAnimator animator) {
        widthAnimator = animator;
    }
    @Override
    public void onHide() {
        widthAnimator.referenceView.setVisibility(View.GONE);
    }
    @Override
    public void onShow() {
        widthAnimator.referenceView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onProgress(float progress) {
        // Reaching exactly 1 stops and clears the animator, so the next animateTo builds a fresh
        // one; this frame's width is still applied below.
        if (progress == 1f) {
            widthAnimator.animator.stop();
            widthAnimator.animator = null;
        }
        widthAnimator.width = widthAnimator.referenceView.getWidth();
        ViewGroup.LayoutParams p = widthAnimator.targetView.getLayoutParams();
        // Truncated to an int. For example, 300 px × 0.75 gives 225.
        p.width = (int) (widthAnimator.width * progress);
        widthAnimator.targetView.setLayoutParams(p);
    }

}
