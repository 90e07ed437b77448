/*
 * Sends a click on the bound submit view to the HighLow order activity's onSubmitClick. The
 * debouncing base filters rapid repeated taps so one submission call is made.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighLowOrderSubmitClickListener extends DebouncingOnClickListener {
  final HighLowGameOrderActivity$$ViewBinder binder;
  final HighLowGameOrderActivity activity;

  HighLowOrderSubmitClickListener(HighLowGameOrderActivity$$ViewBinder binder, HighLowGameOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSubmitClick();
  }
}
