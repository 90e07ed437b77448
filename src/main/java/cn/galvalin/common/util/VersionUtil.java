/*
 * Returns the running platform's API level from Build.VERSION.SDK_INT.
 */
package cn.galvalin.common.util;

import android.os.Build;

/**
 * 系统版本
 */
public class VersionUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
