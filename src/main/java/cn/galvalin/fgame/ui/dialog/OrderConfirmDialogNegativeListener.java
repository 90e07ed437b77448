/*
 * Debounced click handler that forwards a click on the order confirm dialog's negative button to
 * the dialog's onNegativeClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmDialogNegativeListener extends DebouncingOnClickListener {
  final OrderConfirmDialog$$ViewBinder viewBinder;
  final OrderConfirmDialog dialog;

  OrderConfirmDialogNegativeListener(OrderConfirmDialog$$ViewBinder viewBinder, OrderConfirmDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onNegativeClick();
  }
}
