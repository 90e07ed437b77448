/*
 * Debounced click handler for the simple game result dialog's close view; each accepted click
 * calls that dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleGameResultDialogCloseListener extends DebouncingOnClickListener {
  final SimpleGameResultDialog$$ViewBinder viewBinder;
  final SimpleGameResultDialog dialog;

  SimpleGameResultDialogCloseListener(SimpleGameResultDialog$$ViewBinder viewBinder, SimpleGameResultDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
