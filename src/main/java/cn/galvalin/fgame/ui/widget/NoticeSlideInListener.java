/*
 * Every callback is empty, so attaching it to the slide-in animation changes nothing about how
 * that animation runs or ends.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.animation.Animation;

/**
 * The slide-in needs no follow-up: slideIn() has already scheduled the next switch.
 */
class NoticeSlideInListener implements Animation.AnimationListener {
    final NoticeView noticeView;

    NoticeSlideInListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
