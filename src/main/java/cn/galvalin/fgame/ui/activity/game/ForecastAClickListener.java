/*
 * Forwards a click on the bound view to the ActGame detail holder's onForecastAClick. The
 * DebouncingOnClickListener base filters rapid repeated clicks before doClick is reached, so one
 * tap triggers one forecast.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForecastAClickListener extends DebouncingOnClickListener {
  final ActGameActivity$ActGameDetailViewHolder$$ViewBinder binder;
  final ActGameActivity.ActGameDetailViewHolder holder;

  ForecastAClickListener(ActGameActivity$ActGameDetailViewHolder$$ViewBinder binder, ActGameActivity.ActGameDetailViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onForecastAClick();
  }
}
