/*
 * Routes a tap on the history month control to the detail holder's onHistoryMonthRecordClick. The
 * record and title listeners call the same handler, after ButterKnife's debouncing filters repeat
 * taps.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailHistoryMonthClickListener extends DebouncingOnClickListener {
    final UserActivity$UserDetailViewHolder$$ViewBinder binder;
    final UserActivity.UserDetailViewHolder holder;

    UserDetailHistoryMonthClickListener(UserActivity$UserDetailViewHolder$$ViewBinder binder, UserActivity.UserDetailViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onHistoryMonthRecordClick();
    }
}
