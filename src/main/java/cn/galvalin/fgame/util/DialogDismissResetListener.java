/*
 * Clears the shared Dialogs.loginInvalidShowing flag whenever its dialog is dismissed, so
 * showLoginInvalidDialog can show again.
 */
package cn.galvalin.fgame.util;

import android.content.DialogInterface;

final class DialogDismissResetListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        Dialogs.loginInvalidShowing = false;
    }
}
