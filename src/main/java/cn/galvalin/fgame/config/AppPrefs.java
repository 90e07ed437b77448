/*
 * Keeps the app's small persistent settings in one SharedPreferences file named "fgame", reached
 * through a single shared instance. Each setter and getter pair wraps one string key and hands it
 * to a typed helper of BasePrefs, which writes with apply and reads with a fixed default when the
 * key is absent. A setter and its getter work together only because they repeat the same literal
 * key, so changing the key on one side makes the getter fall back to its default.
 */
package cn.galvalin.fgame.config;

import android.content.Context;

import cn.galvalin.fgame.GameApplication;

import java.util.Set;

public class AppPrefs extends BasePrefs {

    //使用单例模式确保AppPrefs为单列类
    private AppPrefs(Context context, String prefsName) {
        super(context, prefsName);
    }

    /**
     * The holder class is initialised, and the instance built, only on the first getPrefs call.
     * The JVM's class initialisation makes that one-time construction thread safe without locking,
     * and it uses whatever context GameApplication.getGameApp() returns at that moment.
     */
    private static class SingletonHolder {
        private final static AppPrefs instance = new AppPrefs(GameApplication.getGameApp(), "fgame");
    }

    public static AppPrefs getPrefs() {
        return SingletonHolder.instance;
    }

    public void setCookie(String cookie) {
        putString("cookie", cookie);
    }

    public String getCookie() {
        // Returns an empty string, not null, when no cookie has been stored.
        return getString("cookie", "");
    }

    public void setAbleToChooseGallery(boolean yes) {
        putBoolean("able_to_choose_gallary", yes);
    }

    public boolean isAbleToChooseGallery() {
        return getBoolean("able_to_choose_gallary", true);
    }

    /**
     * Stored as a long, so it must be read back as a long; SharedPreferences throws
     * ClassCastException when a key is read with a different type.
     */
    public void setUserId(long userId) {
        putLong("user_id", userId);
    }
    /*
     * 设置是否已经创建桌面快捷方式
     * @param yes true为已创建，false反之
     */
    public void setCreatedShortcut(boolean yes) {
        putBoolean("created_shortcut", yes);
    }

    public boolean isCreatedShortcut() {
        return getBoolean("created_shortcut", false);
    }

    public void setVersionCodeNotUpdate(int versionCode) {
        putInt("version_code_not_update", versionCode);
    }

    public int getVersionCodeNotUpdate() {
        // Reports 100 until a value is set, so callers comparing version codes see 100 rather than
        // zero when the key is absent.
        return getInt("version_code_not_update", 100);
    }

    /**
     * 获取测试赛ip
     */
    public String getIpToTestForInternal() {
         return getString("ip_to_test_for_internal", "http://internal.example/ydt/");
    }

    public void setJpushAlias(String jpushAlias) {
        putString("jpush_alias", jpushAlias);
    }

    public String getJpushAlias() {
        return getString("jpush_alias", "");
    }

    public Set<String> getJpushTags() {
        // Returns null, not an empty set, when no tags were saved, so callers must check for null.
        // SharedPreferences also forbids modifying the returned set in place.
        return getStringSet("jpush_tags",null);
    }

    public void setJpushTags(Set<String> jpushTags) {
        putStringSet("jpush_tags",jpushTags);
    }

    public void setHasNewVersionToUpdate(boolean has) {
        putBoolean("has_new_version_to_update", has);
    }

    public boolean isHasNewVersionToUpdate() {
        return getBoolean("has_new_version_to_update", false);
    }

    public void setUnReadMsgSystemCount(int unReadMsgCount) {
        putInt("un_read_msg_system_count", unReadMsgCount);
    }

    public int getUnReadMsgSystemCount() {
        // Unread counts default to 0, and each setter replaces the stored value rather than adding
        // to it.
        return getInt("un_read_msg_system_count", 0);
    }

    public void setUnReadMsgNewFriendCount(int unReadMsgNewFriendCount) {
        putInt("un_read_msg_new_friend_count", unReadMsgNewFriendCount);
    }

    public int getUnReadMsgNewFriendCount() {
        return getInt("un_read_msg_new_friend_count", 0);
    }

    public void setUnReadMsgNewInviteCount(int unReadMsgNewInviteCount) {
        putInt("un_read_msg_new_invite_count", unReadMsgNewInviteCount);
    }

    public int getUnReadMsgNewInviteCount() {
        return getInt("un_read_msg_new_invite_count", 0);
    }

    public boolean isDeviceActive() {
        return getBoolean("device_active", false);
    }

    public void setDeviceActive(boolean active) {
        putBoolean("device_active", active);
    }
    /**
     * 是否显示启动广告
     *
     * @return true 显示
     */
    public boolean isShowSplashImage150() {
        // Defaults to true, so the splash ad shows until something calls the setter with false.
        return getBoolean("show_splash_image_150", true);
    }

    /**
     * 设置是否显示启动广告
     */
    public void setShowSplashImage150(boolean yes) {
        putBoolean("show_splash_image_150", yes);
    }

    /**
     * 是否显示(当月月排名需要实名提示)
     */
    public boolean isShowMonthRankTip() {
        return getBoolean("show_month_rank_tip", true);
    }

    /**
     * 设置是否显示(当月月排名需要实名提示)
     */
    public void setShowMonthRankTip(boolean yes) {
        putBoolean("show_month_rank_tip", yes);
    }

    /**
     * 设置广告图片
     */
    public void setImageAd(String responseBody){
        // Stores the whole response body string as is; getImageAd returns an empty string when
        // nothing was saved.
        putString("image_ad", responseBody);
    }

    /**
     * 获取广告图片
     */
    public String getImageAd(){
        return getString("image_ad", "");
    }

    /**
     * 实名认证提示
     */
    public void setRealTip(boolean realTip) {
        putBoolean("real_tip", realTip);
    }

    public boolean isRealTip() {
        return getBoolean("real_tip", true);
    }
}
