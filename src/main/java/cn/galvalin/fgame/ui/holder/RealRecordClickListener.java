/*
 * Click handler for RealRecordViewHolder rows. It opens the trade detail screen for the bound
 * record's billId from the top activity, clears the status red dot, and then logs a tap event.
 */
package cn.galvalin.fgame.ui.holder;

import android.app.Activity;
import android.content.Intent;

import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongTradeDetailActivity;
import cn.galvalin.fgame.ui.callback.ViewClickListener;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.analytics.EventTracker;

class RealRecordClickListener extends ViewClickListener {

    final RealRecordViewHolder holder;

    RealRecordClickListener(RealRecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewClick(int id) {
        // A click before any bind, or with a null record, does nothing.
        if (holder.record != null) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            Intent intent = DingdongTradeDetailActivity.newIntent(activity, holder.record.billId);
            activity.startActivity(intent);

            // The dot is hidden right away, so the row shows the record as seen without waiting
            // for a rebind.
            holder.mTvStatus.setDotDisplay(false);

            EventTracker.onEvent(activity, "mytab_20_click");
        }
    }
}
