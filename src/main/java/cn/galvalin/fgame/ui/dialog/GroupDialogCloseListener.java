/*
 * Debounced click handler that forwards a click on the group dialog's close view to its
 * onCloseClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupDialogCloseListener extends DebouncingOnClickListener {
  final GroupDialog$$ViewBinder viewBinder;
  final GroupDialog dialog;

  GroupDialogCloseListener(GroupDialog$$ViewBinder viewBinder, GroupDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
