/*
 * Debounced click listener for the area game order submit button. Each accepted click calls the
 * activity's onSubmitClick, which holds the submit logic.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaGameSubmitClickListener extends DebouncingOnClickListener {
    final AreaGameOrderActivity$$ViewBinder viewBinder;
    final AreaGameOrderActivity activity;

    AreaGameSubmitClickListener(AreaGameOrderActivity$$ViewBinder binder, AreaGameOrderActivity orderActivity) {
        viewBinder = binder;
        activity = orderActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onSubmitClick();
    }
}
