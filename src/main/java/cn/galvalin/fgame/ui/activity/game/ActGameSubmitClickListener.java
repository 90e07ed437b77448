/*
 * Debounced click listener for the act game order submit button. Each accepted click calls the
 * activity's onSubmitClick, which holds the submit logic.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActGameSubmitClickListener extends DebouncingOnClickListener {
    final ActGameOrderActivity$$ViewBinder viewBinder;
    final ActGameOrderActivity activity;

    ActGameSubmitClickListener(ActGameOrderActivity$$ViewBinder binder, ActGameOrderActivity orderActivity) {
        viewBinder = binder;
        activity = orderActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onSubmitClick();
    }
}
