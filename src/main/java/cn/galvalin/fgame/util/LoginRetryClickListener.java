/*
 * Login button action for showLoginInvalidDialog; it starts LoginActivity from the stored activity
 * with no extras, the same as LoginClickListener.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvalin.fgame.ui.activity.user.account.LoginActivity;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class LoginRetryClickListener implements NormalDialog.ButtonCallback {
    final Activity activity;

    LoginRetryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
