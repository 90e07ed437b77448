package cn.galvalin.fgame.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page listener
 */
class RankPageListener extends ViewPager.SimpleOnPageChangeListener {
    final RankFragment.RankHeaderViewHolder holder;
    final RankFragment fragment;

    RankPageListener(RankFragment.RankHeaderViewHolder holder, RankFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Refresh is enabled only while the pager is idle (state 0); dragging or settling disables it.
        fragment.setRefreshEnabled(state == 0);
    }
}
