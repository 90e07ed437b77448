/*
 * Relays a click on the city rank control to the rank header holder's onCityRankClick, after the
 * base class's debouncing has filtered out rapid repeat taps.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Call back for RankFragment
 */
class CityRankClickListener2 extends DebouncingOnClickListener {
    final RankFragment.RankHeaderViewHolder holder;
    final RankFragment$RankHeaderViewHolder$$ViewBinder binder;

    CityRankClickListener2(RankFragment$RankHeaderViewHolder$$ViewBinder binder, RankFragment.RankHeaderViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onCityRankClick();
    }
}
