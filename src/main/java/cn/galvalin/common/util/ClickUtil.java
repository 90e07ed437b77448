/*
 * Fast-click check shared by every caller, because the last accepted time is static. A call within
 * 500ms of the last accepted one returns true and leaves that time unchanged.
 */
package cn.galvalin.common.util;

/**
 * 快速点击过滤
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上次有效点击不足500ms为快速点击，返回true；否则记下本次时间，返回false
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
