package cn.galvalin.fgame.util;

import android.app.Activity;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

public class LoginHelper {
    public static boolean isLoggedIn() {
        return UserSessionManager.getInstance().isLoggedIn();
    }

    public static boolean requireLogin(Activity activity) {
        boolean isLoggedIn = isLoggedIn();

        if (!isLoggedIn) {
            Dialogs.showLoginDialog(activity);
        }

        return isLoggedIn;
    }

    public static boolean isDefaultNickname(User user) {
        return StringUtils.isBlank(user.nickName) || user.nickName.equals("用户" + user.userId);
    }
}
