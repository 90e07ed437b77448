/*
 * Keeps the current user as a process-wide singleton backed by the "user_config" object file.
 * onLogin saves the user id, token, user object and push preferences, registers the push alias and
 * tags, and sets the initialized flag. onLogout reverses each of these steps and clears the file
 * caches. getUser never returns null: it falls back from memory to the file cache and then to an
 * empty User, so isLoggedIn and refreshUserState can call it freely. Push registration is skipped
 * when the alias and tags match those last recorded by AliasTagCallback.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.content.Context;

import cn.galvalin.common.util.ObjectFileUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.PushPrefrence;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.util.AccountDetailCache;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.AppInitializer;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.Navigator;
import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * 用户管理类
 */
public class UserSessionManager {
    /**
     * In-memory copy of the user. Null means it has not been loaded yet or the user has logged
     * out.
     */
    private User user;
    /**
     * Set true at the end of a successful onLogin and false in onLogout.
     */
    private boolean initialized;

    private UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        // The holder class is loaded on the first call, and the JVM initializes it once, so the
        // instance is created lazily and without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 从文件缓存中获取用户实体，初始化user,并返回
     */
    public User getUser() {
        // Only reads the file when nothing is in memory. A missing file or an object that is not a
        // User falls through to the empty-User branch.
        if (user == null) {
            Object savedUser = ObjectFileUtil.loadObject(GameApplication.getGameApp(), "user_config");
            if (savedUser instanceof User) {
                user = (User)savedUser;
            }
        }
        if (user == null) {
            // The fallback User is kept in memory but not written to the file.
            user = new User();
        }
        return user;
    }

    /**
     * 登录回调处理
     */
    public void onLogin(Context context, LoginResponse response) {
        // A null response, a failed status or a missing user info leaves all state unchanged and
        // initialized untouched.
        if (response != null && response.isStatusOK()) {
            User user = response.getUserInfo();
            if (user != null) {
                AppPrefs.getPrefs().setUserId(user.getUserId());//保存userId
                String cookie = response.getToken();
                // An empty token leaves the previously stored cookie and channel in place rather
                // than clearing them.
                if (!StringUtils.isEmpty(cookie)) {
                    GameApplication.getGameApp().setChannel(cookie);
                    AppPrefs.getPrefs().setCookie(cookie);
                }
                // The user is saved first, so the push update below and any later getUser call see
                // the new user id.
                saveUser(context, user);
                // pushPrefrence may be null. Saving is then skipped, and the tag set built below
                // holds only the package name.
                savePushPreference(context, response.pushPrefrence);
                updatePushAliasAndTags(context, user, response.pushPrefrence);
                setInitialized(true);
            }
        }
    }

    /**
     * 缓存推送设置
     */
    public void savePushPreference(Context context, PushPrefrence pushPrefrence) {
        if (pushPrefrence != null) {
            ObjectFileUtil.saveObject(context, pushPrefrence, "push_preference");
        }
    }

    public void saveUser(Context context, User user) {
        if (user != null) {
            ObjectFileUtil.saveObject(context, user, "user_config");
            this.user = user;
        }
    }

    public void refreshUserState() {
        // isLoggedIn runs getUser first, so user is loaded before the nickname check. A logged-in
        // user still on a default nickname is sent to the edit page with ui_page 3.
        if (isLoggedIn() && LoginHelper.isDefaultNickname(user)) {
            Navigator.openEditInfo(ActivityStack.getInstance().getTopActivity(), 3);
        }
    }

    /**
     * 退出登录回调处理
     */
    public void onLogout(Context context) {
        // Together with the cleared cookie, an id of -1 marks the stored session as logged out.
        AppPrefs.getPrefs().setUserId(-1L);//设置userId为-1
        AppPrefs.getPrefs().setCookie("");//清空cookie缓存
        setInitialized(false);
        GameApplication.getGameApp().setChannel("");//清空channel缓存
        if (GameApplication.getGameApp().hasCache("invite_friend")) {
            GameApplication.getGameApp().setInviteFriend("");
        }
        ObjectFileUtil.deleteObject(context, "user_config");//删除用户文件缓存
        ObjectFileUtil.deleteObject(context, "push_preference");//删除推送消息文件缓存
        AccountDetailCache.getInstance().setAccountDetail((AccountDetail) null);
        // Clearing the field makes the next getUser go back to the file cache, which was deleted
        // just above.
        user = null;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLoggedIn() {
        // Only a positive id counts as logged in, so both -1 and 0 are treated as logged out.
        return getUser().userId > 0L;
    }

    public void updatePushAliasAndTags(Context context, User user, PushPrefrence pushPrefrence) {
        // These values are written by AliasTagCallback after the previous registration.
        String lastAlias = AppPrefs.getPrefs().getJpushAlias();
        Set<String> lastTags = AppPrefs.getPrefs().getJpushTags();

        Set<String> tagSet = buildPushTags(context, pushPrefrence);
        // The alias is the decimal user id, for example 1001 becomes "1001".
        String alias = String.valueOf(user.userId);//alias用用户id
        // Registration is sent only when the alias or the tag set differs. For example, if prefs
        // hold "1001" and {pkg, "dk50"}, a login as 1001 with the same preferences makes no call.
        // Set equality ignores order.
        if (!alias.equals(lastAlias) || !tagSet.equals(lastTags)) {
            JPushInterface.setAliasAndTags(context, alias, tagSet,
                    new AliasTagCallback(this, alias, tagSet));
        }

        // 推送已停止时恢复推送
        if (JPushInterface.isPushStopped(context)) {
            // This check runs whether or not a registration call was made above.
            JPushInterface.resumePush(context);
        }
    }

    /**
     * build推送的tag，根据推送设置
     */
    private Set<String> buildPushTags(Context context, PushPrefrence pushPrefrence) {
        // The package name is always a tag. Each preference equal to 1 adds its own name. For
        // example, game1Start=1 and dk50=1 give {package, "game1Start", "dk50"}, and any other
        // value such as 0 or 2 adds nothing.
        Set<String> tagSet = new HashSet<>(); // 极光推送中tag用于区分推送;
        tagSet.add(AppInitializer.getSafePackageName(context));//包名为一个tag
        if (pushPrefrence != null) {
            if (pushPrefrence.game1Start == 1) {
                tagSet.add("game1Start");
            }
            if (pushPrefrence.game2Start == 1) {
                tagSet.add("game2Start");
            }
            if (pushPrefrence.game3Start == 1) {
                tagSet.add("game3Start");
            }
            if (pushPrefrence.game4Start == 1) {
                tagSet.add("game4Start");
            }
            if (pushPrefrence.dk50 == 1) {
                tagSet.add("dk50");
            }
        }
        return tagSet;
    }

    /**
     * 单例持有类
     */
    private static class InstanceHolder {
        private static final UserSessionManager INSTANCE = new UserSessionManager();
    }
}
