/*
 * Debounced click listener that the view binder puts on the index forecast item; each click it
 * lets through calls the activity's onIndexForecastClick.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiamondIndexForecastListener extends DebouncingOnClickListener {
    final DiamondGivingActivity$$ViewBinder binder;
    final DiamondGivingActivity activity;

    DiamondIndexForecastListener(DiamondGivingActivity$$ViewBinder binder,
                                 DiamondGivingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onIndexForecastClick();
    }
}
