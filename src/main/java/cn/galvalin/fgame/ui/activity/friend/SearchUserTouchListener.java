/*
 * Sends each touch on its view to onContentViewTouch. The returned boolean decides whether the
 * touch is consumed or passed on.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.MotionEvent;
import android.view.View;

class SearchUserTouchListener implements View.OnTouchListener {
    final SearchUserActivity$$ViewBinder binder;
    final SearchUserActivity activity;

    SearchUserTouchListener(SearchUserActivity$$ViewBinder binder, SearchUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.onContentViewTouch();
    }
}
