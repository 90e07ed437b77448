/*
 * Debounced click handler that forwards an avatar tap to the edit-info screen's clickAvatar. The
 * binder argument is accepted but not kept.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
    private final EditInfoActivity activity;

    AvatarClickListener(EditInfoActivity$$ViewBinder binder, EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAvatar();
    }
}
