/*
 * Opens HelpCenterActivity through the settings activity's openActivity when the help row is
 * tapped, using SafeClickListener's onSafeClick hook.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class HelpCenterClickListener extends SafeClickListener {

    final SettingActivity activity;

    HelpCenterClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.openActivity(HelpCenterActivity.class);
    }
}
