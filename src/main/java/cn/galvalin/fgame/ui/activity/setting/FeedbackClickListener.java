/*
 * Opens FeedbackActivity through the settings activity's openActivity when the feedback row is
 * tapped, using SafeClickListener's onSafeClick hook.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class FeedbackClickListener extends SafeClickListener {

    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.openActivity(FeedbackActivity.class);
    }
}
