/*
 * Draws a horizontal line through the vertical centre with a circle at one end, on the left or
 * right depending on the leftAligned attribute. Colour, stroke width and radius are read from
 * attributes and fixed into the Paint once at construction.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.fgame.R;

public class PinView extends View {
    private Paint paint;

    private int radius;
    private boolean leftAligned = true;
    private int strokeWidth;
    private int color = 0xffffff00;

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
        // The radius defaults to 0 px, which leaves only the line visible.
        radius = a.getDimensionPixelSize(0, 0);
        strokeWidth = a.getDimensionPixelSize(2, 2);
        color = a.getColor(1, color);
        leftAligned = a.getBoolean(3, leftAligned);
        a.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The Paint keeps its default fill style, so the circle is solid and the stroke width
        // affects only the line.
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPin(canvas);
    }

    private void drawPin(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        float startX, startY, endX, endY, cx, cy;
        if (leftAligned) {
            // The line starts at the circle's centre, so the circle covers the joint. For w = 100
            // and radius 6, the line runs from 6 to 100 and the circle is centred at x = 6.
            startX = radius;
            startY = endY = h / 2.0f;
            endX = w;
            cx = radius;
            cy = h / 2.0f;
        } else {
            startX = 0;
            startY = endY = h / 2.0f;
            // This mirrors the left-aligned case. With w = 100 and radius 6, the line runs from 0
            // to 94 and the circle is centred at x = 94.
            endX = w - radius;
            cx = w - radius;
            cy = h / 2.0f;

        }
        canvas.drawLine(startX, startY, endX, endY, paint);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
