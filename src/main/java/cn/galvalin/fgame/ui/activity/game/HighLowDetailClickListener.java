/*
 * Forwards a click on the bound view to the HighLow detail holder's onDetailClick. The
 * DebouncingOnClickListener base drops rapid repeated clicks, so doClick runs once per deliberate
 * tap.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighLowDetailClickListener extends DebouncingOnClickListener {
  final HighLowGameActivity$HighLowGameDetailViewHolder$$ViewBinder binder;
  final HighLowGameActivity.HighLowGameDetailViewHolder holder;

  HighLowDetailClickListener(HighLowGameActivity$HighLowGameDetailViewHolder$$ViewBinder binder, HighLowGameActivity.HighLowGameDetailViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onDetailClick();
  }
}
