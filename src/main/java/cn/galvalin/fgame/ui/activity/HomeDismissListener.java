/*
 * When a home dialog is dismissed, calls the presenter's sign-in, but only if the user is logged
 * in and no refresh is pending.
 */
package cn.galvalin.fgame.ui.activity;

import android.content.DialogInterface;

import cn.galvalin.fgame.util.LoginHelper;

class HomeDismissListener implements DialogInterface.OnDismissListener {

    final HomeActivity activity;

    HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isRefreshPending && LoginHelper.isLoggedIn())
            activity.presenter.signIn();
    }
}
