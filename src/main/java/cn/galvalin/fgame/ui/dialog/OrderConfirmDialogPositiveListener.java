/*
 * Debounced click handler that forwards a click on the order confirm dialog's positive button to
 * the dialog's onPositiveClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmDialogPositiveListener extends DebouncingOnClickListener {
  final OrderConfirmDialog$$ViewBinder viewBinder;
  final OrderConfirmDialog dialog;

  OrderConfirmDialogPositiveListener(OrderConfirmDialog$$ViewBinder viewBinder, OrderConfirmDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onPositiveClick();
  }
}
