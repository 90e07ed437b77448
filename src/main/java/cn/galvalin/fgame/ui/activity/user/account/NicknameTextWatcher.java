/*
 * On every text change, copies the new-user field's text into the edit-info screen's nickname and
 * then re-checks the done button. This keeps both in step with what is typed.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class NicknameTextWatcher extends SimpleTextWatcher {
    private final EditInfoActivity activity;

    NicknameTextWatcher(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.nickname = activity.mAivNewUser.getEtTextStr();
        activity.updateDoneButton();
    }
}
