/*
 * Hands a click on the tip control to RealFragment.onRealTipClick; the debouncing base class
 * decides whether a tap reaches doClick at all.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Call back for RealFragment
 */
class RealTipClickListener extends DebouncingOnClickListener {
    final RealFragment fragment;
    final RealFragment$$ViewBinder binder;

    RealTipClickListener(RealFragment$$ViewBinder binder, RealFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRealTipClick();
    }
}
