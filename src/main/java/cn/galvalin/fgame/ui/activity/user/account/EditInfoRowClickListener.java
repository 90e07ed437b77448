/*
 * Click handler on the edit-info screen that only asks the activity to show its address picker.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class EditInfoRowClickListener extends SafeClickListener {
    private final EditInfoActivity activity;

    EditInfoRowClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.showAddressPicker();
    }
}
