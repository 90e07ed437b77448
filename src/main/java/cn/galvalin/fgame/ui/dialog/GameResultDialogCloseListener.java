/*
 * Debounced click handler for a game result dialog's close view; each accepted click calls the
 * dialog's onCloseClick.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameResultDialogCloseListener extends DebouncingOnClickListener {
  final GameResultDialog$$ViewBinder viewBinder;
  final GameResultDialog dialog;

  GameResultDialogCloseListener(GameResultDialog$$ViewBinder viewBinder, GameResultDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
