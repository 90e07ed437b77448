/*
 * After each edit on GetVerificationActivity, enables the phone field's message action view only
 * while the phone text is non-empty.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.text.Editable;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

//手机号码输入
class PhoneTextWatcher extends SimpleTextWatcher {

    final GetVerificationActivity activity;

    PhoneTextWatcher(GetVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String phone = s.toString();
        // While resendDisabled is set, the enabled state is left alone, so typing a number cannot
        // re-enable the action early.
        if (!activity.resendDisabled) {//正在发送验证码时，不受影响
            activity.mAivPhone.getMsgActionTv().setEnabled(!StringUtils.isEmpty(phone));
        }
    }
}
