/*
 * Closes the search screen when its back control is tapped, by finishing the activity.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class SearchUserBackClickListener extends SafeClickListener {
    final SearchUserActivity activity;

    SearchUserBackClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.finish();
    }
}
