/*
 * Dialog button callback that opens the account's registration URL via Navigator.openDingdongWeb.
 * The URL is read from the AccountDetail captured at construction only when the button is clicked.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.view.View;

import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class RegUrlClickListener implements NormalDialog.ButtonCallback {
    final Activity activity;
    final AccountDetail detail;

    RegUrlClickListener(Activity activity, AccountDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openDingdongWeb(activity, detail.accountRegUrl);
    }
}
