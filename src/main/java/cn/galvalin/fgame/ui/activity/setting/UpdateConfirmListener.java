/*
 * Confirm-button callback for an update dialog: it keeps the Update it was built with and, when
 * clicked, opens that update's updateUrl in a browser through Navigator.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.ui.dialog.NormalDialog;
import cn.galvalin.fgame.util.Navigator;

class UpdateConfirmListener implements NormalDialog.ButtonCallback {

    final AboutAppActivity activity;

    final Update update;

    UpdateConfirmListener(AboutAppActivity activity, Update update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        Navigator.openInBrowser(activity, update.updateUrl);
    }
}
