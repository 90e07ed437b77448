/*
 * Routes a debounced click to GameSubActivity.onMoreInfoClick; the clicked view is ignored, so
 * every view this listener is set on triggers the same action.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreInfoClickListener extends DebouncingOnClickListener {
    final GameSubActivity$$ViewBinder binder;
    final GameSubActivity activity;

    MoreInfoClickListener(GameSubActivity$$ViewBinder binder, GameSubActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMoreInfoClick();
    }
}
