/*
 * Click handler on the edit-info screen that only asks the activity to show its gender picker.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class EditInfoOptionClickListener extends SafeClickListener {
    private final EditInfoActivity activity;

    EditInfoOptionClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.showGenderPicker();
    }
}
