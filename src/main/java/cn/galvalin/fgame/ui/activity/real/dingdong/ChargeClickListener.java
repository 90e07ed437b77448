/*
 * Forwards a debounced tap to the header holder's onChargeClick. DebouncingOnClickListener ignores
 * further taps until the main thread runs its posted re-enable, so a rapid double tap calls the
 * handler once.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargeClickListener extends DebouncingOnClickListener {

    final DingdongAccountOverviewActivity.DingdongAccountHeaderViewHolder holder;

    ChargeClickListener(
            DingdongAccountOverviewActivity$DingdongAccountHeaderViewHolder$$ViewBinder binder,
            DingdongAccountOverviewActivity.DingdongAccountHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onChargeClick();
    }

}
