package cn.galvalin.fgame.ui.fragment;

import android.support.v4.g.be;

/**
 * Page listener
 */
class RankPageListener extends be.j {
    final RankFragment.RankHeaderViewHolder holder;
    final RankFragment fragment;

    RankPageListener(RankFragment.RankHeaderViewHolder holder, RankFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void b(int position) {
        // Refresh is enabled only when b receives position 0; any other position disables it.
        holder.fragment.setRefreshEnabled(position == 0);
    }
}
