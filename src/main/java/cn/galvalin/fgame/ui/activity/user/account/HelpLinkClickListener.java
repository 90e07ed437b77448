/*
 * Opens the help page in a large-text web view when the help link on GetVerificationActivity is
 * clicked, with the activity passed to Navigator as the context.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;
import cn.galvalin.fgame.util.Navigator;

//帮助链接点击
class HelpLinkClickListener extends NetworkClickListener {

    final GetVerificationActivity activity;

    HelpLinkClickListener(GetVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        Navigator.openLargeTextWebView(activity, "http://www.appsite.example/help.html");
    }
}
