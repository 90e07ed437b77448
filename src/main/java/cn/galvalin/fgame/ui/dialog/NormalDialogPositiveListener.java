/*
 * Debounced click handler that forwards a click on the normal dialog's positive button to the
 * dialog's onPositiveClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalDialogPositiveListener extends DebouncingOnClickListener {
  final NormalDialog$$ViewBinder viewBinder;
  final NormalDialog dialog;

  NormalDialogPositiveListener(NormalDialog$$ViewBinder viewBinder, NormalDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onPositiveClick();
  }
}
