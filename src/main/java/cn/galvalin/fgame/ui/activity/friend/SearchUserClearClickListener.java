/*
 * Forwards a tap on the search screen's clear control to onClearSearchClick. ButterKnife's
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserClearClickListener extends DebouncingOnClickListener {
    final SearchUserActivity$$ViewBinder binder;
    final SearchUserActivity activity;

    SearchUserClearClickListener(SearchUserActivity$$ViewBinder binder, SearchUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClearSearchClick();
    }
}
