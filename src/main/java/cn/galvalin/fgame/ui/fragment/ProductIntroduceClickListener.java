/*
 * Passes a click on the product introduction control to RealFragment.onProductIntroduceClick, with
 * rapid repeat taps filtered by the debouncing base class.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductIntroduceClickListener extends DebouncingOnClickListener {
    final RealFragment fragment;
    final RealFragment$$ViewBinder binder;

    ProductIntroduceClickListener(RealFragment$$ViewBinder binder, RealFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onProductIntroduceClick();
    }
}
