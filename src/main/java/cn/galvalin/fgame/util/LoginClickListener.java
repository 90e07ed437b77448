/*
 * Dialog button action that starts LoginActivity from the stored activity with no extras;
 * showLoginDialog wires it to its login button.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvalin.fgame.ui.activity.user.account.LoginActivity;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class LoginClickListener implements NormalDialog.ButtonCallback {
    final Activity activity;

    LoginClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
