/*
 * Debounced click handler for the simple tips fragment dialog's close view; each accepted click
 * calls that dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleTipsFragmentDialogCloseListener extends DebouncingOnClickListener {
  final SimpleTipsFragmentDialog$$ViewBinder viewBinder;
  final SimpleTipsFragmentDialog dialog;

  SimpleTipsFragmentDialogCloseListener(SimpleTipsFragmentDialog$$ViewBinder viewBinder, SimpleTipsFragmentDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
