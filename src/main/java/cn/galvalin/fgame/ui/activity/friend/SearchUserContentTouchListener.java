/*
 * Passes touches on the search content area to onContentViewTouch and returns its boolean
 * unchanged. That return value decides whether the touch is consumed.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.MotionEvent;
import android.view.View;

class SearchUserContentTouchListener implements View.OnTouchListener {
    final SearchUserActivity$$ViewBinder binder;
    final SearchUserActivity activity;

    SearchUserContentTouchListener(SearchUserActivity$$ViewBinder binder, SearchUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.onContentViewTouch();
    }
}
