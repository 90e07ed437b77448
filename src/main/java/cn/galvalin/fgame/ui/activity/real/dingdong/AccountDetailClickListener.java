/*
 * Forwards a debounced tap to the header holder's onAccountDetailClick. DebouncingOnClickListener
 * ignores further taps until the main thread runs its posted re-enable, so a rapid double tap
 * calls the handler once.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountDetailClickListener extends DebouncingOnClickListener {

    final DingdongAccountOverviewActivity.DingdongAccountHeaderViewHolder holder;

    AccountDetailClickListener(
            DingdongAccountOverviewActivity$DingdongAccountHeaderViewHolder$$ViewBinder binder,
            DingdongAccountOverviewActivity.DingdongAccountHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onAccountDetailClick();
    }

}
