/*
 * On click, hands SubmitActivity's stored countryCode and phone fields to presenter.sendSmsCode;
 * this listener reads no input view.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class SubmitClickListener extends NetworkClickListener {

    final SubmitActivity activity;

    SubmitClickListener(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkClick(View v) {
        activity.presenter.sendSmsCode(activity.countryCode, activity.phone);
    }
}
