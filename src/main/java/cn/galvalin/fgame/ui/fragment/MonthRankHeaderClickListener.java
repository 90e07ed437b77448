/*
 * Relays a click on the bound view to onMonthRankTextClick of a RankFragment.RankHeaderViewHolder,
 * not of the fragment itself. ButterKnife's debouncing base class ignores further clicks until it
 * re-enables itself, so a rapid double tap calls the handler once.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthRankHeaderClickListener extends DebouncingOnClickListener {
  final RankFragment$RankHeaderViewHolder$$ViewBinder mBinder;

  final RankFragment.RankHeaderViewHolder mHolder;

  MonthRankHeaderClickListener(RankFragment$RankHeaderViewHolder$$ViewBinder mBinder, RankFragment.RankHeaderViewHolder mHolder) {
    this.mBinder = mBinder;
    this.mHolder = mHolder;
  }

  @Override
  public void doClick(View view) {
    mHolder.onMonthRankTextClick();
  }
}
