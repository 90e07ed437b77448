/*
 * Toggles whether SubmitActivity's password field shows its text, and keeps the activity's
 * pendingFlag, the field's input type and the indicator's selected state in step.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.StringUtils;

//密码可见性 处理
class PasswordVisibilityClickListener extends SafeClickListener {

    final SubmitActivity activity;

    PasswordVisibilityClickListener(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // With an empty password the click does nothing, so the flag, the input type and the
        // indicator all stay as they were.
        if (!StringUtils.isEmpty(activity.mAivPsw.getEtTextStr())) {
            EditText editText = activity.mAivPsw.getEtContent();
            // A true pendingFlag means the text is visible; flipping it first lets one value drive
            // both the input type and the indicator.
            activity.pendingFlag = !activity.pendingFlag;
            if (activity.pendingFlag) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            activity.pswIndicator.setSelected(activity.pendingFlag);
        }

    }
}
