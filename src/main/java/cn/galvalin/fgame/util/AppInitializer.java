package cn.galvalin.fgame.util;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.StrictMode;
import android.support.v4.app.Fragment;

import cn.galvalin.common.util.VersionUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Initializes third party sdks such as Fresco and JPush, and hooks into activity and fragment lifecycles.
 */
public class AppInitializer {
    private static boolean debugMode = FeatureFlags.isDebugMode();

    public static void init(Context appContext) {
        if (debugMode) {
            enableStrictModeOnInit();
        }
        initFresco(appContext);
        initPush(appContext);
        initAnalytics(appContext);
    }

    private static void initFresco(Context appContext) {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(appContext);
    }

    private static void initPush(Context appContext) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(appContext);
        // 自定义通知栏
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(appContext);
        // 点击后自动消失
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        // 使用默认呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        // 设定状态栏的图标
        builder.statusBarDrawable = getPushIcon();
        // 设置为全局通知
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private static void initAnalytics(Context appContext) {
        EventTracker.setDebugMode(false);
        com.e.a.a.a_2.c(appContext);
    }

    public static int getPushIcon() {
        if (VersionUtil.getSdkVersion() >= 21) {
            return R.drawable.ic_push_white;
        }
        return R.drawable.ic_push;
    }

    public static String getSafePackageName(Context context) {
        return AppInfoUtil.getPackageName(context).replace(".", "_");
    }

    public static void onActivityCreate(Activity activity) {
        if (debugMode) {
            enableStrictModeOnActivity();
        }
    }

    public static void onActivityResume(Activity activity) {
        com.e.a.a.a_2.a(activity);
    }

    public static void onActivityPause(Activity activity) {
        com.e.a.a.a_2.b(activity);
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static void onFragmentCreate(android.support.v4.app.Fragment fragment) {
    }

    public static void onFragmentResume(android.support.v4.app.Fragment fragment) {
    }

    public static void onFragmentPause(android.support.v4.app.Fragment fragment) {
    }

    public static void watchFragment(android.support.v4.app.Fragment fragment) {
        GameApplication.getDbHelper(fragment.getContext()).watch(fragment);
    }

    private static void enableStrictModeOnInit() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    private static void enableStrictModeOnActivity() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

}
