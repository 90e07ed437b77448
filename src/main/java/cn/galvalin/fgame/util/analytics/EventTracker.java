/*
 * Reports a custom event by its id, and when debug mode is on also logs the id first; the static
 * flag is shared by all callers and starts false.
 */
package cn.galvalin.fgame.util.analytics;

import android.content.Context;
import android.util.Log;

/**
 * 统计事件上报（友盟自定义事件）
 */
public class EventTracker {
    private static boolean debugMode;

    /**
     * 调试模式下每个事件另写一行日志
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onEvent(Context context, String eventId) {
        if (debugMode) {
            Log.d("EventTracker", eventId);
        }
        // Forwarded in both modes; debug mode only adds the log line.
        com.e.a.a.a_2.onEvent(context, eventId);
    }
}
