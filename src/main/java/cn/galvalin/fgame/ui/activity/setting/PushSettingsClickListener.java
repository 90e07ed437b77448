/*
 * Opens PushSettingsActivity through the settings activity's openActivity when the push row is
 * tapped, using the onSafeClick hook.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class PushSettingsClickListener extends SafeClickListener {

    final SettingActivity activity;

    PushSettingsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.openActivity(PushSettingsActivity.class);
    }
}
