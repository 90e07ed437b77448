/*
 * The notice shown is kept in the text view's tag as well as its text, and the tag is what decides
 * which notice comes next.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.animation.Animation;

/**
 * When the current notice has slid out, shows the next one and slides it in.
 */
class NoticeSlideOutListener implements Animation.AnimationListener {
    final NoticeView noticeView;

    NoticeSlideOutListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String current = (String) noticeView.textView.getTag();
        // A null tag or an empty notice list stops the cycle: nothing new is shown and slideIn is
        // not called, so no further switch follows.
        if (current == null || noticeView.notices.isEmpty()) {
            return;
        }
        String next = noticeView.getNextNotice(current);
        noticeView.textView.setTag(next);
        noticeView.textView.setText(next);
        noticeView.slideIn();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
