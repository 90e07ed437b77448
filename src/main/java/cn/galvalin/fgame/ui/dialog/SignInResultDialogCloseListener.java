/*
 * Debounced click handler for the sign-in result dialog's close view; each accepted click calls
 * that dialog's onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInResultDialogCloseListener extends DebouncingOnClickListener {
  final SignInResultDialog$$ViewBinder viewBinder;
  final SignInResultDialog dialog;

  SignInResultDialogCloseListener(SignInResultDialog$$ViewBinder viewBinder, SignInResultDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
