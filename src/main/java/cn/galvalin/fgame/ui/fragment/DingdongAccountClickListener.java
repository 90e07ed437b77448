/*
 * Relays a click on the bound view to MineFragment.onDingdongAccountClick. ButterKnife's
 * debouncing base class ignores further clicks until it re-enables itself, so a rapid double tap
 * calls the handler once.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DingdongAccountClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder mBinder;

  final MineFragment mFragment;

  DingdongAccountClickListener(MineFragment$$ViewBinder mBinder, MineFragment mFragment) {
    this.mBinder = mBinder;
    this.mFragment = mFragment;
  }

  @Override
  public void doClick(View view) {
    mFragment.onDingdongAccountClick();
  }
}
