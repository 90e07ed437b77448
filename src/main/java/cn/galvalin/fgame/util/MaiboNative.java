package cn.galvalin.fgame.util;

import android.content.Context;

/**
 * JNI api.
 */
public class MaiboNative {
    public static void init(Context context) {
        a(context);
    }

    public static void setup(Context context) {
        b(context);
    }

    public static String encrypt(String text, String key) {
        return d(text, key);
    }

    public static String decrypt(String checkCode) {
        return e(checkCode);
    }

    public static String digest(String text) {
        return f(text);
    }

    public static String getKey() {
        return g();
    }

    public static String getToken() {
        return h();
    }

    // Native method names are bound by JNI.
    private static native void a(Context context);

    private static native void b(Context context);

    private static native String c(Context context);

    private static native String d(String text, String key);

    private static native String e(String checkCode);

    private static native String f(String text);

    private static native String g();

    private static native String h();
}
