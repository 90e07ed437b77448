/*
 * Behaves like ConfirmPasswordWatcher: each text change runs the superclass handler, then makes
 * ModifyPasswordActivity re-evaluate its submit state.
 */
package cn.galvalin.fgame.ui.activity.setting;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class NewPasswordWatcher extends SimpleTextWatcher {

    final ModifyPasswordActivity activity;

    NewPasswordWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        activity.updateSubmitState();
    }

}
