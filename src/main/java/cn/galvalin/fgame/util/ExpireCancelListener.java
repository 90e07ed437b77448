/*
 * Cancel action for the login-expire dialog: it finishes the stored activity when finishOnCancel
 * is true and otherwise does nothing.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.view.View;

import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class ExpireCancelListener implements NormalDialog.ButtonCallback {
    final boolean finishOnCancel;
    final Activity activity;

    ExpireCancelListener(boolean finishOnCancel, Activity activity) {
        this.finishOnCancel = finishOnCancel;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (finishOnCancel) {
            activity.finish();
        }
    }
}
