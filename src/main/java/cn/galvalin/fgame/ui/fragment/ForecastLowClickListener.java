/*
 * Sends a click on the low forecast control to RealFragment.onForecastLowClick, with rapid repeat
 * taps filtered by the debouncing base class.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForecastLowClickListener extends DebouncingOnClickListener {
    final RealFragment fragment;
    final RealFragment$$ViewBinder binder;

    ForecastLowClickListener(RealFragment$$ViewBinder binder, RealFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onForecastLowClick();
    }
}
