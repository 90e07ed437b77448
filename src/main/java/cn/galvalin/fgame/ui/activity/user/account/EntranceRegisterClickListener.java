/*
 * Click handler on the entrance screen that calls returnToHome on the activity. It opens no
 * registration screen itself.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class EntranceRegisterClickListener extends SafeClickListener {
    private final EntranceActivity activity;

    EntranceRegisterClickListener(EntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.returnToHome();
    }
}
