/*
 * Turns the two switches on the push settings screen into one savePushSettings call, or shows a
 * toast when no local push preference is loaded.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.MenuItem;

import cn.galvalin.fgame.R;

class PushSettingsMenuListener implements MenuItem.OnMenuItemClickListener {

    final PushSettingsActivity activity;

    PushSettingsMenuListener(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (activity.pushPreference != null) {
            boolean isGamePushOpen =  activity.mGameSc.isChecked();
            int drawCashReminder;
            if(activity.mRealSc.isChecked()){
                drawCashReminder = 1;
            }else {
                drawCashReminder = 0;
            }
            // The game switch sets all of the first four flags together, and mRealSc sets only the
            // fifth; for example, game on with mRealSc off sends (1,1,1,1,0).
            if(isGamePushOpen) {
                activity.presenter.savePushSettings(1,1,1,1,drawCashReminder);
            }else {
                activity.presenter.savePushSettings(0,0,0,0,drawCashReminder);
            }
        }else{
            activity.showToastRes(R.string.local_push_preference_is_null);
        }
        // Returns true in both branches, so the menu click always counts as handled.
        return true;
    }

}
