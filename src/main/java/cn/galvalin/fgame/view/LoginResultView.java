package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.LoginResponse;

/**
 * A login container view to show proper content about the login result, including
 * the login success and login failed notice information.
 */
public interface LoginResultView extends MessageView {
    /**
     * The success and notice paths both receive the full login response.
     */
    void showLoginSuccess(LoginResponse response);

    void showLoginNotice(LoginResponse response);
}
