/*
 * Opens a fixed help page in Navigator's large-text web view on click; the address is written
 * inline, so changing the page means editing this call.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.util.Navigator;

class HelpUrlClickListener extends SafeClickListener {

    final AboutAppActivity activity;

    HelpUrlClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        Navigator.openLargeTextWebView(activity, "http://www.gamehelp.example/help.html");
    }
}
