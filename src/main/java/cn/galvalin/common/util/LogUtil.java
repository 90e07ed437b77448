/*
 * Passes tag and message straight to android.util.Log at error or debug level.
 */
package cn.galvalin.common.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
