/*
 * Reads the running package's own manifest meta-data, version and package name through
 * PackageManager, and wraps two platform actions: a home-screen shortcut broadcast and a
 * plain-text clipboard copy. Every method is static and takes the caller's Context. The two
 * version getters share getPackageInfo, which turns a missing package into an unchecked exception.
 */
package cn.galvalin.fgame.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * 应用及设备信息
 */
public class AppInfoUtil {

    /**
     * manifest中application的meta-data字符串值，没有时为null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Gives null when the application has no meta-data bundle at all. Bundle.getString
            // also gives null when the key is absent or holds a value that is not a string.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Lookup failure is only logged, so callers see the same null as for a missing key.
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped unchecked so getVersionCode and getVersionName need no throws clause; the
            // package queried is always the caller's own.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceModel(Context context) {
        // The context is not used; the model comes from the static Build field.
        return Build.MODEL;
    }

    /**
     * 在桌面创建本应用的快捷方式（图标与名称取自应用本身，点击打开启动页）
     */
    public static void createShortcut(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = context.getApplicationInfo();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // The label and icon resource are read from this app's own ApplicationInfo, so the
        // shortcut matches the app's launcher entry.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appInfo.loadLabel(pm).toString());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, appInfo.icon));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        shortcut.putExtra("duplicate", false);
        // Sent as a broadcast, so whether an icon appears depends on a launcher receiving this
        // action.
        context.sendBroadcast(shortcut);
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
