/*
 * Starts a login on click by passing the current phone and password text of LoginActivity's two
 * input views to its presenter.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class LoginClickListener extends NetworkClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkClick(View v) {
        activity.presenter.login(activity.mAivPhone.getEtTextStr(), activity.mAivPwd.getEtTextStr());
    }
}
