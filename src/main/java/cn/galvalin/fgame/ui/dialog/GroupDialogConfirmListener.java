/*
 * Confirm callback for the group dialog that passes the dialog's current group to its callback,
 * and does nothing when no callback is set.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

class GroupDialogConfirmListener implements NormalDialog.ButtonCallback {
  final GroupDialog dialog;

  GroupDialogConfirmListener(GroupDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if(null != dialog.callback) dialog.callback.onGroupChanged(dialog.group);
  }
}
