/*
 * Passes a click on the safety protection control to RealFragment.onSafeProtectClick once the
 * debouncing base class lets it through.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeProtectClickListener extends DebouncingOnClickListener {
    final RealFragment fragment;
    final RealFragment$$ViewBinder binder;

    SafeProtectClickListener(RealFragment$$ViewBinder binder, RealFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSafeProtectClick();
    }
}
