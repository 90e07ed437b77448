/*
 * Debounced click handler for the rich game result dialog's close view; each accepted click calls
 * that dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RichGameResultDialogCloseListener extends DebouncingOnClickListener {
  final RichGameResultDialog$$ViewBinder viewBinder;
  final RichGameResultDialog dialog;

  RichGameResultDialogCloseListener(RichGameResultDialog$$ViewBinder viewBinder, RichGameResultDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
