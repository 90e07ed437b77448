/*
 * On click, asks GetVerificationActivity's presenter for a code for the phone number currently
 * typed, and passes the activity's accountPage value along unchanged.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

//发送验证码
class SendVerificationClickListener extends NetworkClickListener {

    final GetVerificationActivity activity;

    SendVerificationClickListener(GetVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkClick(View v) {
        activity.presenter.requestCode(activity.mAivPhone.getEtTextStr(), activity.accountPage);
    }
}
