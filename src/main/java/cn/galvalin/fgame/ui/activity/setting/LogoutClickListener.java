/*
 * Shows the logout dialog on click; the logout itself happens only when the dialog invokes the
 * LogoutConfirmListener built here, which reads this listener's activity field.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.util.Dialogs;

class LogoutClickListener extends SafeClickListener {

    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSafeClick(View v) {
        Dialogs.showLogoutDialog(activity, new LogoutConfirmListener(this));
    }
}
