/*
 * Maps the sign of a score to one of three looks: a shape drawable, a plain color background or a
 * text color, each using the low, normal and high resources. Callers choose the method that
 * matches the view they style.
 */
package cn.galvalin.fgame.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.R;

/**
 * 得分样式
 * <br>
 * <br>负数：低分样式
 * <br>零：常规样式
 * <br>正数：高分样式
 */
public class ScoreStyles {
    public static void applyShapeBackground(View view, float score) {
        // Zero, negative zero and NaN all fail both comparisons, so they take the normal style.
        if (score < 0) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.shape_low));
        } else if (score > 0) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.shape_high));
        } else {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.shape_normal));
        }
    }

    public static void applyColorBackground(View view, float score) {
        if (score < 0) {
            ViewCompat.setBackground(view, new ColorDrawable(ResourceUtil.getColor(R.color.low)));
        } else if (score > 0) {
            ViewCompat.setBackground(view, new ColorDrawable(ResourceUtil.getColor(R.color.high)));
        } else {
            ViewCompat.setBackground(view, new ColorDrawable(ResourceUtil.getColor(R.color.normal)));
        }
    }

    public static void applyTextColor(TextView view, float score) {
        if (score < 0) {
            view.setTextColor(ResourceUtil.getColor(R.color.low));
        } else if (score > 0) {
            view.setTextColor(ResourceUtil.getColor(R.color.high));
        } else {
            view.setTextColor(ResourceUtil.getColor(R.color.normal));
        }
    }
}
