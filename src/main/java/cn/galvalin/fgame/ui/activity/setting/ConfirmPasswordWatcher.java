/*
 * Recomputes the submit state on every edit: after the superclass handler runs,
 * ModifyPasswordActivity.updateSubmitState is called, so the submit state follows each keystroke.
 */
package cn.galvalin.fgame.ui.activity.setting;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class ConfirmPasswordWatcher extends SimpleTextWatcher {

    final ModifyPasswordActivity activity;

    ConfirmPasswordWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        activity.updateSubmitState();
    }

}
