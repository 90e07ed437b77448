/*
 * Shared response of login, sign-up and password reset, adding the user, the login token and the
 * push settings to the status; pushPrefrence is a public field with no getter.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.PushPrefrence;
import cn.galvalin.fgame.model.entity.User;

/**
 * 登录、注册、重置密码返回的用户信息
 */
public class LoginResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 用户信息
     */
    private User userInfo;
    /**
     * 登录凭证
     */
    private String token;
    /**
     * 推送设置
     */
    public PushPrefrence pushPrefrence;

    public User getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        return token;
    }
}
