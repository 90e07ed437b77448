/*
 * Click listener for the area game detail view holder. ButterKnife's DebouncingOnClickListener
 * drops repeated rapid clicks before doClick runs, and each accepted click goes to the holder's
 * onDetailClick.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaGameDetailClickListener extends DebouncingOnClickListener {
    final AreaGameActivity$AreaGameDetailViewHolder$$ViewBinder viewBinder;
    final AreaGameActivity.AreaGameDetailViewHolder holder;

    AreaGameDetailClickListener(AreaGameActivity$AreaGameDetailViewHolder$$ViewBinder binder, AreaGameActivity.AreaGameDetailViewHolder viewHolder) {
        viewBinder = binder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.onDetailClick();
    }
}
