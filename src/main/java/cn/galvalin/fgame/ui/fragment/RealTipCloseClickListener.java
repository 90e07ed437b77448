/*
 * Relays a click on the bound view to RealFragment.onRealTipCloseClick. ButterKnife's debouncing
 * base class ignores further clicks until it re-enables itself, so a rapid double tap calls the
 * handler once.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealTipCloseClickListener extends DebouncingOnClickListener {
  final RealFragment$$ViewBinder mBinder;

  final RealFragment mFragment;

  RealTipCloseClickListener(RealFragment$$ViewBinder mBinder, RealFragment mFragment) {
    this.mBinder = mBinder;
    this.mFragment = mFragment;
  }

  @Override
  public void doClick(View view) {
    mFragment.onRealTipCloseClick();
  }
}
