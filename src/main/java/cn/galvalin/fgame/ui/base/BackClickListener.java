/*
 * Forwards a view click to the owning activity's onBackPressed and serves as the toolbar
 * navigation handler in BaseActivity.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
