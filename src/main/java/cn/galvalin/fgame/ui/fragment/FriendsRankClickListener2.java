/*
 * Relays a click on the friends rank control to the rank header holder's onFriendsRankClick; the
 * base class's debouncing drops rapid repeat taps before doClick runs.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsRankClickListener2 extends DebouncingOnClickListener {
    final RankFragment.RankHeaderViewHolder holder;
    final RankFragment$RankHeaderViewHolder$$ViewBinder binder;

    FriendsRankClickListener2(RankFragment$RankHeaderViewHolder$$ViewBinder binder, RankFragment.RankHeaderViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onFriendsRankClick();
    }
}
