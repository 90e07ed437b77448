/*
 * Click handler for the nickname editor that empties the nickname field by setting its text to an
 * empty string.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class ClearNicknameClickListener extends SafeClickListener {
    private final EditNicknameActivity activity;

    ClearNicknameClickListener(EditNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.mEtNickname.setText("");
    }
}
