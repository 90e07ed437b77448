/*
 * Opens AboutAppActivity through the settings activity when the about row is tapped, using the
 * onSafeClick hook of SafeClickListener.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class AboutAppClickListener extends SafeClickListener {

    final SettingActivity activity;

    AboutAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.openActivity(AboutAppActivity.class);
    }
}
