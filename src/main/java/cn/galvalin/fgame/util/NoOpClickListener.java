/*
 * Dialog button callback whose click does nothing beyond what the dialog itself does.
 */
package cn.galvalin.fgame.util;

import android.view.View;

import cn.galvalin.fgame.ui.dialog.NormalDialog;

final class NoOpClickListener implements NormalDialog.ButtonCallback {
    @Override
    public void onClick(View v) {}
}
