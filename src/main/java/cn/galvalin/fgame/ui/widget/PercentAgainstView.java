/*
 * Draws a horizontal bar split between two colours in proportion to leftValue and rightValue,
 * capped at each end by a filled dot inside a stroked ring. Colours, sizes and both values come
 * from attributes at construction. drawBar derives every position from the current width and
 * height on each draw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.fgame.R;

public class PercentAgainstView extends View {
    private int leftColor;
    private int rightColor;
    private int strokeColor;
    private float leftValue;
    private float rightValue;
    private float radius;
    private float dotRadius;
    private float lineWidth;
    /**
     * The gap in px between the view edge and each end ring. It is also used as the ring's stroke
     * width.
     */
    private float margin = 2;

    private Paint paint;

    public PercentAgainstView(Context context) {
        this(context, null);
    }

    public PercentAgainstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentAgainstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentAgainstView);
        leftColor = a.getColor(0, 0xffff0000);
        rightColor = a.getColor(1, 0xffffff00);
        strokeColor = a.getColor(2, 0xff0000ff);
        // Dimension defaults are raw pixels: ring radius 12, dot radius 8, line width 4.
        radius = a.getDimensionPixelSize(3, 12);
        dotRadius = a.getDimensionPixelSize(4, 8);
        lineWidth = a.getDimensionPixelSize(5, 4);
        leftValue = a.getFloat(6, 0.5f);
        rightValue = a.getFloat(7, 0.5f);
        a.recycle();
        init();
    }

    private void init() {
        // A dot larger than its ring would hide the ring, so the dot is capped at the ring radius.
        if (this.dotRadius > this.radius) {
            this.dotRadius = this.radius;
        }
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.leftValue < 0 || this.leftValue < 0) {
            return;
        }
        // Both values at zero would divide by zero in drawBar, so the bar falls back to an even
        // split. The reset is stored in the fields.
        if (this.leftValue == 0 && this.rightValue == 0) {
            this.leftValue = 0.5f;
            this.rightValue = 0.5f;
        }
        drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();

        float centerY = h / 2.0f;
        // The ring must fit the height. A 20 px tall view caps the radius at 10, and the capped
        // value is kept for later draws.
        if (this.radius > centerY) {
            this.radius = centerY;
        }
        // For example, w = 200, radius 12 and margin 2 give a bar from x = 14 to x = 186, with
        // innerW = 172.
        float innerW = (w - (this.radius + margin) * 2);
        float baseX = this.radius + margin;
        float endX = w - this.radius - margin;

        paint.reset();
        paint.setAntiAlias(true);
        // midX divides innerW by the left share. With leftValue 3 and rightValue 1 on that 172 px
        // bar, midX = 14 + 0.75 × 172 = 143.
        float midX = baseX + this.leftValue / (this.leftValue + this.rightValue) * innerW;
        paint.setColor(leftColor);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(baseX, centerY, midX, centerY, paint);
        paint.setColor(rightColor);
        canvas.drawLine(midX, centerY, baseX + innerW, centerY, paint);

        paint.setColor(leftColor);
        canvas.drawCircle(baseX, centerY, this.dotRadius, paint);
        paint.setColor(rightColor);
        canvas.drawCircle(endX, centerY, this.dotRadius, paint);

        // The rings use stroke style. The lines and dots above use the fill style that reset
        // restores.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(margin);
        paint.setColor(strokeColor);
        canvas.drawCircle(baseX, centerY, this.radius, paint);
        canvas.drawCircle(endX, centerY, this.radius, paint);
    }
}
