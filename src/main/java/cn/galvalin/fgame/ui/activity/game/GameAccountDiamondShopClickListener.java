/*
 * Debounced click listener on the account header that forwards each accepted click to the holder's
 * onDiamondShopClick. ButterKnife's DebouncingOnClickListener drops repeated rapid clicks before
 * doClick runs.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameAccountDiamondShopClickListener extends DebouncingOnClickListener {
    final GameAccountOverviewActivity$GameAccountHeaderViewHolder$$ViewBinder viewBinder;
    final GameAccountOverviewActivity.GameAccountHeaderViewHolder holder;

    GameAccountDiamondShopClickListener(GameAccountOverviewActivity$GameAccountHeaderViewHolder$$ViewBinder binder, GameAccountOverviewActivity.GameAccountHeaderViewHolder viewHolder) {
        viewBinder = binder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.onDiamondShopClick();
    }
}
