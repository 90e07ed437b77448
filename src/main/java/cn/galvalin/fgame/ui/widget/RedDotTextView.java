/*
 * A TextView that can paint a small red dot just after the end of its text, near the top padding.
 * setDotDisplay turns the dot on or off and widens the right padding when it is too narrow to hold
 * the dot. onDraw paints the dot after the text.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewHelper;

public class RedDotTextView extends TextView {
    private Paint paint;

    private float dotRadius;
    private int dotOffsetY;

    private boolean needClipBounds = true;
    private Rect clipBounds = new Rect();
    private boolean showDot = false;

    public RedDotTextView(Context context) {
        this(context, null);
    }

    public RedDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffff0000);
        // The dot radius and vertical offset are pixel values from DensityUtil for 2 and 1.
        dotRadius = DensityUtil.dp2px(getContext(), 2);
        dotOffsetY = DensityUtil.dp2px(getContext(), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needClipBounds) {
            // records the clip bounds on the first draw only
            canvas.getClipBounds(clipBounds);
            needClipBounds = false;
        }

        if (showDot) {
            // x is the width of the whole text, measured as one string, plus the left padding, so
            // the dot's centre sits where the text ends.
            int w = ViewHelper.getTextWidth(getPaint(), getText().toString()) + getPaddingLeft();
            // The dot's top sits dotOffsetY below the top padding. With radius 4 and offset 2, the
            // centre is at paddingTop + 6.
            canvas.drawCircle(w, getPaddingTop() + dotRadius + dotOffsetY, dotRadius, paint);
        }
    }

    public void setDotDisplay(boolean display) {
        // Acts only when the setting changes.
        if (showDot != display) {
            showDot = display;
            if (showDot) {
                // setPadding lays the view out again and redraws it, so invalidate is needed only
                // when the padding already fits. A radius of 4 needs a right padding of at least
                // 8.
                if (getPaddingRight() < dotRadius * 2) {
                    setPadding(getPaddingLeft(), getPaddingTop(), (int) dotRadius * 2,
                            getPaddingBottom());
                } else {
                    invalidate();
                }
            } else {
                invalidate();
            }
        }
    }
}
