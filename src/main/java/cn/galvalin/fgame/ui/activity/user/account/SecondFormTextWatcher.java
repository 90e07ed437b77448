/*
 * Calls SubmitActivity's updateSubmitState after each text change, the same way
 * FirstFormTextWatcher does, so a change in either form field refreshes the submit state.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class SecondFormTextWatcher extends SimpleTextWatcher {

    final SubmitActivity activity;

    SecondFormTextWatcher(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        activity.updateSubmitState();
    }

}
