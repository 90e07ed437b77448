/*
 * Ignore button of an update dialog: stores the offered update's version code in the app
 * preferences through setVersionCodeNotUpdate.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.ui.dialog.NormalDialog;

class HomeUpdateIgnoreListener implements NormalDialog.ButtonCallback {

    final HomeActivity activity;
    final Update update;

    HomeUpdateIgnoreListener(HomeActivity activity, Update update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.getPrefs().setVersionCodeNotUpdate(update.code);
    }
}
