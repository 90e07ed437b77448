/*
 * Relays a click on the bound view to RankFragment.onGlobalRankClick. ButterKnife's debouncing
 * base class ignores further clicks until it re-enables itself, so a rapid double tap calls the
 * handler once.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GlobalRankClickListener extends DebouncingOnClickListener {
  final RankFragment$$ViewBinder mBinder;

  final RankFragment mFragment;

  GlobalRankClickListener(RankFragment$$ViewBinder mBinder, RankFragment mFragment) {
    this.mBinder = mBinder;
    this.mFragment = mFragment;
  }

  @Override
  public void doClick(View view) {
    mFragment.onGlobalRankClick();
  }
}
