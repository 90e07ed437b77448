/*
 * Passes a click on the invest record control to RealFragment.onInvestRecordClick once the
 * debouncing base class lets it through; the view is ignored.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvestRecordClickListener extends DebouncingOnClickListener {
    final RealFragment fragment;
    final RealFragment$$ViewBinder binder;

    InvestRecordClickListener(RealFragment$$ViewBinder binder, RealFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onInvestRecordClick();
    }
}
