/*
 * Static switches read by the rest of the app. Three of them return build-time BuildFlags
 * constants, and the others derive from debug mode, a saved preference or a fixed value.
 */
package cn.galvalin.fgame.util;

import android.text.TextUtils;

import cn.galvalin.fgame.BuildFlags;
import cn.galvalin.fgame.config.AppPrefs;

/**
 * 功能开关类
 * <br>分为日志打印、Crash上报
 */
public class FeatureFlags {
    public static boolean isCrashReportEnabled() {
        return BuildFlags.CRASH_REPORT_ENABLED;
    }

    public static boolean isLogEnabled() {
        return BuildFlags.LOG_ENABLED;
    }

    public static boolean isDebugMode() {
        return BuildFlags.DEBUG_MODE;
    }

    /**
     * 内测：已保存测试服地址（ip_to_test_for_internal）时，接口改连该地址
     */
    public static boolean isInternalTest() {
        // True once a non-empty value is stored under ip_to_test_for_internal in AppPrefs; the
        // empty default keeps it false.
        return !TextUtils.isEmpty(AppPrefs.getPrefs().getString("ip_to_test_for_internal", ""));
    }

    /**
     * 调试版连预发布环境
     */
    public static boolean isStaging() {
        // Staging and the splash-delay skip both follow debug mode, so they always switch
        // together.
        return isDebugMode();
    }

    /**
     * 头像可从应用内的第三方选图页选择
     */
    public static boolean isFeatureC() {
        // Constant true, so callers' checks of this flag always pass.
        return true;
    }

    /**
     * 调试版启动时不等最短闪屏时长
     */
    public static boolean shouldSkipDelay() {
        return isDebugMode();
    }
}
