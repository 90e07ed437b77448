package cn.galvalin.fgame.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.GameApplication;

/**
 * Provide methods to get application resources, such as string, dimension size, drawables etc.
 */
public class ResourceUtil {
    private static Context getContext() {
        return GameApplication.getGameApp();
    }

    // ---- LayoutInflater ----

    public static LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    public static View inflateView(int resourceId) {
        return getInflater().inflate(resourceId, null);
    }

    public static View inflateViewWithParent(int resourceId, ViewGroup root, boolean attachToRoot) {
        return getInflater().inflate(resourceId, root, attachToRoot);
    }

    // ---- Resources ----

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getFormattedString(int resId, Object... params) {
        return getResources().getString(resId, params);
    }

    public static int getDimensionPixelSize(int resid) {
        return getResources().getDimensionPixelSize(resid);
    }

    public static Drawable getDrawable(int resId) {
        return android.support.v4.content.ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getColor(int resId) {
        return android.support.v4.content.ContextCompat.getColor(getContext(), resId);
    }
}
