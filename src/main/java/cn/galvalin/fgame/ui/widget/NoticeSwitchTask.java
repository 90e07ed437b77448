/*
 * As a Runnable it can be scheduled; running it begins a switch, which NoticeSlideOutListener
 * completes.
 */
package cn.galvalin.fgame.ui.widget;

/**
 * Starts the switch to the next notice by sliding the current one out.
 */
class NoticeSwitchTask implements Runnable {
    final NoticeView noticeView;

    NoticeSwitchTask(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void run() {
        noticeView.slideOut();
    }
}
