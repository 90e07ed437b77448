package cn.galvalin.fgame.util;

import cn.galvalin.fgame.BuildFlags;

/**
 * 功能开关类
 * <br>分为日志打印、Crash上报
 */
public class FeatureFlags {
    /**
     * Both values come straight from BuildFlags; nothing here changes them at runtime.
     */
    public static boolean isCrashReportEnabled() {
        return BuildFlags.CRASH_REPORT_ENABLED;
    }

    public static boolean isLogEnabled() {
        return BuildFlags.LOG_ENABLED;
    }
}
