/*
 * Submits the SubmitActivity form through its presenter, and the activity's accountPage value
 * decides between a register call and a password reset call.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

//提交验证证码等 处理
class SubmitRegisterClickListener extends NetworkClickListener {

    final SubmitActivity activity;

    SubmitRegisterClickListener(SubmitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNetworkClick(View v) {
        // Only accountPage 2 registers, and that call also sends the channel code field; any other
        // value resets the password with only the code and the password.
        if (activity.accountPage == 2) {
            activity.presenter.register(activity.countryCode, activity.phone, activity.mAivVfc.getEtTextStr(), activity.mAivPsw.getEtTextStr(), activity.mAivChannelCode.getEtTextStr());
        } else {
            activity.presenter.resetPassword(activity.countryCode, activity.phone, activity.mAivVfc.getEtTextStr(), activity.mAivPsw.getEtTextStr());
        }
    }
}
