/*
 * Click listener for the act game detail view holder. ButterKnife's DebouncingOnClickListener
 * drops repeated rapid clicks before doClick runs, and each accepted click goes to the holder's
 * onDetailClick.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActGameDetailClickListener extends DebouncingOnClickListener {
    final ActGameActivity$ActGameDetailViewHolder$$ViewBinder viewBinder;
    final ActGameActivity.ActGameDetailViewHolder holder;

    ActGameDetailClickListener(ActGameActivity$ActGameDetailViewHolder$$ViewBinder binder, ActGameActivity.ActGameDetailViewHolder viewHolder) {
        viewBinder = binder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.onDetailClick();
    }
}
