/*
 * Click listener for the index game detail view holder. ButterKnife's DebouncingOnClickListener
 * drops repeated rapid clicks before doClick runs, and each accepted click goes to the holder's
 * onDetailClick.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexGameDetailClickListener extends DebouncingOnClickListener {
    final IndexGameOrderActivity$IndexGameDetailViewHolder$$ViewBinder viewBinder;
    final IndexGameOrderActivity.IndexGameDetailViewHolder holder;

    IndexGameDetailClickListener(IndexGameOrderActivity$IndexGameDetailViewHolder$$ViewBinder binder, IndexGameOrderActivity.IndexGameDetailViewHolder viewHolder) {
        viewBinder = binder;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.onDetailClick();
    }
}
