/*
 * Dialog button callback that opens EditInfoActivity. The activity captured at construction is
 * used both to build the intent and to start it when the button is clicked.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvalin.fgame.ui.activity.user.account.EditInfoActivity;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class EditInfoClickListener implements NormalDialog.ButtonCallback {
    final Activity activity;

    EditInfoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditInfoActivity.class);
        activity.startActivity(intent);
    }
}
