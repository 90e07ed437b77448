/*
 * Network click handler that asks the edit-info screen's presenter to submit. That presenter field
 * must already be set when the click arrives.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.ui.callback.NetworkClickListener;

class SubmitClickListener2 extends NetworkClickListener {
    private final EditInfoActivity activity;

    SubmitClickListener2(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkClick(View view) {
        activity.presenter.submit();
    }
}
