/*
 * View calls in a form that works across API levels: setBackground from API 16 on, and
 * setBackgroundDrawable before that.
 */
package cn.galvalin.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * View的版本兼容方法
 */
public class ViewCompat {

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * layerType: View.LAYER_TYPE_NONE(0) / SOFTWARE(1) / HARDWARE(2)
     */
    public static void setLayerType(View view, int layerType) {
        // Passing a null Paint uses the default layer paint.
        view.setLayerType(layerType, null);
    }
}
