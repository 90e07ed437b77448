/*
 * Reads device facts from system services: screen pixels, the secure-settings ANDROID_ID, the
 * Wi-Fi MAC and the telephony device id. The last two return an empty string instead of null when
 * a service or value is missing.
 */
package cn.galvalin.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 屏幕尺寸，[0]宽 [1]高，单位px
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 设备唯一标识（ANDROID_ID）
     */
    public static String getDeviceUniqueId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent, so this can be null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * WiFi网卡MAC地址，大写；取不到时为空串
     */
    public static String getWifiMacAddressUpper(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress().toUpperCase();
    }

    /**
     * IMEI；没有权限或取不到时为空串
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId needs the phone-state permission; a SecurityException from it becomes an
            // empty string.
            String deviceId = tm == null ? null : tm.getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            return "";
        }
    }
}
