/*
 * Re-evaluates the submit state of the owning SubmitActivity after every text change, once the
 * base watcher has run, by calling its updateSubmitState.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class FirstFormTextWatcher extends SimpleTextWatcher {

    final SubmitActivity activity;

    FirstFormTextWatcher(SubmitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        activity.updateSubmitState();

    }

}
