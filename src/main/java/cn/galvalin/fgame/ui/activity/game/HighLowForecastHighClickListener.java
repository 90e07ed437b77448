/*
 * Forwards a click on the bound view to the HighLow detail holder's onForecastHighClick. The
 * DebouncingOnClickListener base drops rapid repeated clicks before doClick, so a burst of taps
 * yields one call.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighLowForecastHighClickListener extends DebouncingOnClickListener {
  final HighLowGameActivity$HighLowGameDetailViewHolder$$ViewBinder binder;
  final HighLowGameActivity.HighLowGameDetailViewHolder holder;

  HighLowForecastHighClickListener(HighLowGameActivity$HighLowGameDetailViewHolder$$ViewBinder binder, HighLowGameActivity.HighLowGameDetailViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onForecastHighClick();
  }
}
