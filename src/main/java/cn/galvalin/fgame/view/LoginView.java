/*
 * Toast view that receives a login response through one callback.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.LoginResponse;

public interface LoginView extends ToastView {

    void showLogin(LoginResponse response);
}
