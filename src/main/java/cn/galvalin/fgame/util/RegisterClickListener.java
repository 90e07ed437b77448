/*
 * Register button action for showLoginDialog: it starts GetVerificationActivity from the stored
 * activity and passes account_page as the int 2 in a Bundle, which the target screen reads to pick
 * its page.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galvalin.fgame.ui.activity.user.account.GetVerificationActivity;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class RegisterClickListener implements NormalDialog.ButtonCallback {
    final Activity activity;

    RegisterClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("account_page", 2);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
