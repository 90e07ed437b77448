/*
 * Debounced click handler for the order success dialog's close view; each accepted click calls the
 * dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSuccessDialogCloseListener extends DebouncingOnClickListener {
  final OrderSuccessDialog$$ViewBinder viewBinder;
  final OrderSuccessDialog dialog;

  OrderSuccessDialogCloseListener(OrderSuccessDialog$$ViewBinder viewBinder, OrderSuccessDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
