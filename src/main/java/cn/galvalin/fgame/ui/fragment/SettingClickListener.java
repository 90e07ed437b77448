/*
 * Relays a click on the bound view to MineSimpleFragment.onSettingClick. ButterKnife's debouncing
 * base class ignores further clicks until it re-enables itself, so a rapid double tap calls the
 * handler once.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
  final MineSimpleFragment$$ViewBinder mBinder;

  final MineSimpleFragment mFragment;

  SettingClickListener(MineSimpleFragment$$ViewBinder mBinder, MineSimpleFragment mFragment) {
    this.mBinder = mBinder;
    this.mFragment = mFragment;
  }

  @Override
  public void doClick(View view) {
    mFragment.onSettingClick();
  }
}
