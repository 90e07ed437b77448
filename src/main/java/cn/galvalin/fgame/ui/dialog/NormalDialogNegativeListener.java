/*
 * Debounced click handler that forwards a click on the normal dialog's negative button to the
 * dialog's onNegativeClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalDialogNegativeListener extends DebouncingOnClickListener {
  final NormalDialog$$ViewBinder viewBinder;
  final NormalDialog dialog;

  NormalDialogNegativeListener(NormalDialog$$ViewBinder viewBinder, NormalDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onNegativeClick();
  }
}
