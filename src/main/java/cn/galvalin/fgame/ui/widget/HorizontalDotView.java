/*
 * A row of filled circles, for example a page indicator. The dot count, radius, gap and both
 * colours come from styled attributes or setters. onMeasure sizes the view to fit the row, and
 * onDraw paints the dot at focusedPos in the focused colour and every other dot in the unfocused
 * colour. Only setDotCount requests a new layout, and only setFocusedPos and setDotCount redraw.
 * Radius, gap and colour changes appear at the next layout or draw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.fgame.R;

/**
 * 水平排列的小球, 最少一个, 没有许多检查
 */
public class HorizontalDotView extends View {

    /**
     * A zero-based index compared with the loop counter in onDraw, so the default of 1 highlights
     * the second dot. A value outside 0..dotCount-1 leaves every dot unfocused.
     */
    private int focusedPos = 1;
    private int dotRadius = 10;
    private int dotGap = 10;
    private int focusedColor = 0xffff0000;

    private int unfocusedColor = 0xffcccccc;

    private int dotCount;

    private Paint paint;

    public HorizontalDotView(Context context) {
        this(context, null);
    }

    public HorizontalDotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index. When an attribute is absent: one dot, radius and gap of
        // 10px, and colours equal to the field initialisers.
        TypedArray TypeArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalDotView);

        dotCount = TypeArray.getInt(0, 1);
        dotRadius = TypeArray.getDimensionPixelSize(1, 10);
        dotGap = TypeArray.getDimensionPixelSize(2, 10);

        focusedColor = TypeArray.getColor(3, 0xffff0000);
        unfocusedColor = TypeArray.getColor(4, 0xffcccccc);
        TypeArray.recycle();


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the radius only; nothing is redrawn or remeasured until something else triggers it.
     */
    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    public void setDotGap(int dotGap) {
        this.dotGap = dotGap;
    }

    public void setFocusedColor(int focusedColor) {
        this.focusedColor = focusedColor;
    }

    public void setUnFocusedColor(int unFocusedColor) {
        this.unfocusedColor = unFocusedColor;
    }

    public void setFocusedPos(int focusedPos) {
        this.focusedPos = focusedPos;
        invalidate();
    }

    /**
     * An unchanged count does nothing. A new count triggers both a remeasure, since the width
     * depends on it, and a redraw.
     */
    public void setDotCount(int dotCount) {
        if (this.dotCount != dotCount) {
            this.dotCount = dotCount;
            requestLayout();
            invalidate();
        }
    }

    protected void onDraw(Canvas canvas) {

        // Every dot sits on y = dotRadius, starting at x = dotRadius, and each step adds one
        // diameter plus the gap. With radius 10 and gap 10 the centres are at 10, 40, 70, ...
        int cx = dotRadius, cy = cx;
        for (int i = 0; i < dotCount; ++i) {
            if (i == focusedPos) {
                paint.setColor(focusedColor);
            } else {
                paint.setColor(unfocusedColor);
            }
            canvas.drawCircle(cx, cy, dotRadius, paint);
            cx += dotRadius * 2 + dotGap;
        }

        canvas.save();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // In AT_MOST and UNSPECIFIED mode the row's own width is used, and it is not clamped
            // to widthSize. Three dots of radius 10 with a gap of 10 give 3 × 20 + 2 × 10 = 80px.
            // One dot gives 20px, which the general formula also yields.
            if (dotCount == 1) {
                width = dotRadius * 2;
            } else {
                width = dotCount * (dotRadius * 2) + (dotCount - 1) * dotGap;
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height, the view is exactly one diameter tall.
            height = dotRadius * 2;
        }

        setMeasuredDimension(width, height);
    }
}
