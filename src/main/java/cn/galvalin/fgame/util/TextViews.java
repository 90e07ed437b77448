/*
 * Static helpers for TextView text, hints, compound drawables, centered canvas text and hiding the
 * soft keyboard. setText and setNoValueText route through setTextWithHint, and setRightDrawable
 * routes through setCompoundDrawable.
 */
package cn.galvalin.fgame.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;

/**
 * TextView辅助类
 */
public class TextViews {
    /**
     * 获取trim后的TextView文本
     *
     * @param textView TextView引用
     * @return 当前文本内容
     */
    public static String getTrimmedText(TextView textView) {
        // Throws if textView is null, unlike setTextWithHint, which ignores a null view.
        return textView.getText().toString().trim();
    }

    /**
     * 为TextView设置指定文字内容
     *
     * @param textView TextView引用
     * @param text     目标文字内容
     */
    public static void setText(TextView textView, CharSequence text) {
        setTextWithHint(textView, text, null);
    }

    /**
     * 为TextView设置指定文字与提示语
     *
     * @param textView TextView引用
     * @param text     目标文字内容
     * @param hint     目标提示语
     */
    public static void setTextWithHint(TextView textView, CharSequence text,
                                       CharSequence hint) {
        if (textView != null) {
            // A null or empty text clears the view to an empty string, so stale text never
            // remains.
            if (text != null && !StringUtils.isEmpty(text.toString())) {
                textView.setText(text);
            } else {
                textView.setText("");
            }
            // A null hint leaves the existing hint in place.
            if (hint != null) {
                textView.setHint(hint);
            }
        }
    }

    public static void setNoValueText(TextView textView) {
        setText(textView, ResourceUtil.getString(R.string.no_value));
    }

    /**
     * One Rect is shared by every call and reused to avoid allocating per draw.
     */
    private static Rect rect;

    /**
     * 画垂直居中的文字
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, String str, float toX,
                                        float toY) {
        if (rect == null) {
            rect = new Rect();
        }
        paint.getTextBounds(str, 0, str.length(), rect);

        // exactCenterY is negative for text above the baseline, so subtracting it moves the
        // baseline down by half the text height. Bounds from -30 to 10 give a center of -10, which
        // puts the baseline at toY + 10 and centers the glyphs on toY.
        canvas.drawText(str, toX, toY - rect.exactCenterY(), paint);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = view.getWindowToken();
        // The token comes from the given view, so that view must be attached to a window for the
        // keyboard to close.
        imm.hideSoftInputFromWindow(binder, 0);
    }

    private static void setCompoundDrawable(TextView textView, int index, int resId,
                                            int leftRightWidth, int topBottomWidth) {
        Drawable drawable = ResourceUtil.getDrawable(resId);
        // Non-positive sizes fall back to the drawable's minimum width and height.
        if (leftRightWidth <= 0) {
            leftRightWidth = drawable.getMinimumWidth();
        }
        if (topBottomWidth <= 0) {
            topBottomWidth = drawable.getMinimumHeight();
        }
        drawable.setBounds(0, 0, leftRightWidth, topBottomWidth);

        // A fresh array of four nulls means any other compound drawables on the view are cleared;
        // the indices follow the left, top, right, bottom order of setCompoundDrawables.
        Drawable[] drawables = new Drawable[4];
        drawables[index] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setRightDrawable(TextView textView, int resId, int leftRightWidth,
                                        int topBottomWidth) {
        setCompoundDrawable(textView, 2, resId, leftRightWidth, topBottomWidth);
    }
}
