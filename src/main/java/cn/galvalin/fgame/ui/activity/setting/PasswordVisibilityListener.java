/*
 * Toggles whether the new-password field shows its text, keeping the flag in the activity's
 * pendingSubmit field and the indicator icon's selected state in step.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.StringUtils;

class PasswordVisibilityListener extends SafeClickListener {

    final ModifyPasswordActivity activity;

    PasswordVisibilityListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // With an empty field the click does nothing, so the flag, input type and icon all stay as
        // they were.
        if (!StringUtils.isEmpty(activity.mAivNewPsw.getEtTextStr())) {
            EditText et = activity.mAivNewPsw.getEtContent();
            activity.pendingSubmit = !activity.pendingSubmit;
            if (activity.pendingSubmit) {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // The icon is selected exactly while the text is shown, because it mirrors the freshly
            // flipped flag.
            activity.indicatorIv.setSelected(activity.pendingSubmit);
        }
    }
}
