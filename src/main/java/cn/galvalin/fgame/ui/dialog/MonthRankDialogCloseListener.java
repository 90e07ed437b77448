/*
 * Debounced click handler for the month rank dialog's close view; each accepted click calls the
 * dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthRankDialogCloseListener extends DebouncingOnClickListener {
  final MonthRankDialog$$ViewBinder viewBinder;
  final MonthRankDialog dialog;

  MonthRankDialogCloseListener(MonthRankDialog$$ViewBinder viewBinder, MonthRankDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
