package cn.galvalin.fgame.ui.activity.setting;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class CheckUpdateClickListener extends NetworkClickListener {

    final AboutAppActivity activity;

    CheckUpdateClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkClick(View v) {
        // Passes the activity itself as the Context for the update check.
        activity.presenter.checkUpdate((Context) activity);
    }
}
