/*
 * Small View helpers for visibility, enabled state and text measurement with a Paint.
 */
package cn.galvalin.common.util;

import android.graphics.Paint;
import android.view.View;

/**
 * View显示状态及文字测量工具
 */
public class ViewHelper {

    /**
     * true显示，false为GONE
     */
    public static void setVisible(View view, boolean visible) {
        // Only this method tolerates a null view; the others dereference it.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * true为INVISIBLE（仍占位），false显示
     */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * 文字宽度，向上取整
     */
    public static int getTextWidth(Paint paint, String text) {
        // Rounds up, so 12.2px becomes 13.
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * 字体高度：descent - ascent
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so the difference is the full glyph height without leading.
        return fm.descent - fm.ascent;
    }
}
