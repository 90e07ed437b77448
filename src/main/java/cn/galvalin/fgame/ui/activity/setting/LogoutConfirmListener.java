/*
 * A dialog button callback that reaches SettingActivity through the activity field of the
 * LogoutClickListener that created it, then calls its logout.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.fgame.ui.dialog.NormalDialog;

class LogoutConfirmListener implements NormalDialog.ButtonCallback {

    final LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.logout();
    }
}
