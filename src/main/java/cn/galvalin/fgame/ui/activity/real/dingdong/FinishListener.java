/*
 * Closes the owning web activity on every click, whatever view id ViewClickListener passes in.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

class FinishListener extends ViewClickListener {

    final DingdongWebActivity activity;

    FinishListener(DingdongWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int viewId) {
        activity.finish();
    }
}
