/*
 * Click handler on the entrance screen that opens the login screen through the activity's
 * openActivity helper.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class EntranceLoginClickListener extends SafeClickListener {
    private final EntranceActivity activity;

    EntranceLoginClickListener(EntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.openActivity(LoginActivity.class);
    }
}
