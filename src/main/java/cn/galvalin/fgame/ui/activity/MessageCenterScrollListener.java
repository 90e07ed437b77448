package cn.galvalin.fgame.ui.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 消息中心列表滚动：只有列表在顶部时才允许下拉刷新
 */
class MessageCenterScrollListener implements AbsListView.OnScrollListener {

    final MessageCenterActivity activity;

    MessageCenterScrollListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int firstTop = 0;
        if (view.getChildCount() != 0) {
            View firstChild = view.getChildAt(0);
            firstTop = firstChild.getTop();
        }
        activity.setRefreshEnabled(firstVisibleItem == 0 && firstTop >= 0);
    }
}
