/*
 * Download button of an update dialog: opens the update's URL in the browser and sets the
 * activity's refresh-pending flag.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.ui.dialog.NormalDialog;
import cn.galvalin.fgame.util.Navigator;

class HomeUpdateDownloadListener implements NormalDialog.ButtonCallback {
    final HomeActivity activity;
    final Update update;

    HomeUpdateDownloadListener(HomeActivity activity, Update update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        Navigator.openInBrowser(activity, update.updateUrl);
        // HomeDismissListener skips its sign-in call while this flag is set.
        activity.isRefreshPending = true;
    }
}
