/*
 * Runs inside MainPresenter.loadUserStatus's stream, before observeOn moves the result to the main
 * thread. For an OK response it saves the returned user info in the session and sends a local
 * broadcast announcing the successful refresh. Null and non-OK responses change nothing.
 */
package cn.galvalin.fgame.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class RefreshUserInfoAction implements Action1 {
    final MainPresenter presenter;

    RefreshUserInfoAction(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void call(Object object) {
        handleRefresh((LoginResponse) object);
    }

    public void handleRefresh(LoginResponse response) {
        if (response != null) {
            if (response.isStatusOK()) {
                // 保存用户信息
                UserSessionManager.getInstance().saveUser(GameApplication.getGameApp(), response.getUserInfo());
                Intent intent = new Intent("cn.galvalin.fgame.action.refresh_user_info_success");
                LocalBroadcastManager.getInstance(GameApplication.getGameApp()).sendBroadcast(intent);
            }
        }
    }
}
