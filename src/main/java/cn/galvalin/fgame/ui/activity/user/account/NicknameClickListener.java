/*
 * Opens the nickname editor with the current nickname stored under the "nick_name" key. It starts
 * the editor for a result with request code 55, which the edit-info screen receives back with that
 * result.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class NicknameClickListener extends SafeClickListener {
    private final EditInfoActivity activity;

    NicknameClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        Intent intent = new Intent(activity, EditNicknameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("nick_name", activity.nickname);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 55);
    }
}
