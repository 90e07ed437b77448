/*
 * Keeps the area game order form in step with its input. After each text change, an empty field
 * hides the cursor and disables submit, and any text shows the cursor and enables submit.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.text.TextUtils;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class AreaGameInputWatcher extends SimpleTextWatcher {

    final AreaGameOrderActivity activity;

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        boolean empty = TextUtils.isEmpty(text);
        activity.mEdtInput.setCursorVisible(!empty);
        activity.mBtnSubmit.setEnabled(!empty);
    }

    AreaGameInputWatcher(AreaGameOrderActivity orderActivity) {
        activity = orderActivity;
    }
}
