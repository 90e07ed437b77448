/*
 * Converts dp to px by screen density, adding 0.5 before truncating so positive values round to
 * the nearest pixel; 7dp at density 1.5 gives 11.
 */
package cn.galvalin.common.util;

import android.content.Context;

/**
 * dp与px转换
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
