/*
 * Keeps the amount input and the submit button in step with the text. An empty field hides the
 * cursor and disables submit; any text shows the cursor and enables submit.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.text.TextUtils;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class HighLowOrderTextWatcher extends SimpleTextWatcher {
  final HighLowGameOrderActivity activity;

  HighLowOrderTextWatcher(HighLowGameOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    boolean b = TextUtils.isEmpty(s);
    activity.mEdtInput.setCursorVisible(!b);
    activity.mBtnSubmit.setEnabled(!b);
  }
}
