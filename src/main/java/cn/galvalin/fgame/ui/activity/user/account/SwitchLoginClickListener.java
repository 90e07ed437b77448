/*
 * On click, moves from LoginActivity to the verification flow by calling openVerification with the
 * value 1.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

// 登陆页面 切换登陆方式
class SwitchLoginClickListener extends SafeClickListener {

    final LoginActivity activity;

    SwitchLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.openVerification(1);
    }
}
