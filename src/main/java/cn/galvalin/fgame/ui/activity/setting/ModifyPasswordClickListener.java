/*
 * Opens ModifyPasswordActivity through the settings activity's openActivity when the
 * modify-password row is tapped, using the onSafeClick hook.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class ModifyPasswordClickListener extends SafeClickListener {

    final SettingActivity activity;

    ModifyPasswordClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.openActivity(ModifyPasswordActivity.class);
    }
}
