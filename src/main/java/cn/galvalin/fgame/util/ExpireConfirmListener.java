/*
 * Confirm action for the login-expire dialog: it opens accountDetail.loginUrl in
 * DingdongWebActivity through Navigator, then finishes the stored activity when finishOnConfirm is
 * true. Dialogs passes the same flag it gives the cancel listener.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.view.View;

import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class ExpireConfirmListener implements NormalDialog.ButtonCallback {
    final Activity activity;
    final AccountDetail accountDetail;
    final boolean finishOnConfirm;

    ExpireConfirmListener(Activity activity, AccountDetail accountDetail, boolean finishOnConfirm) {
        this.activity = activity;
        this.accountDetail = accountDetail;
        this.finishOnConfirm = finishOnConfirm;
    }

    @Override
    public void onClick(View v) {
        // accountDetail must be non-null by click time, since loginUrl is read from it directly.
        Navigator.openDingdongWeb(activity, accountDetail.loginUrl);
        if (finishOnConfirm) {
            activity.finish();
        }
    }
}
