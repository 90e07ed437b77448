/*
 * Draws a disc split between colour A and colour B by share, then covers its middle with a filled
 * inner circle so that it reads as a ring. setRatio turns two amounts into the share of A.
 * onMeasure fixes the centre and fills in any radius left at zero. onDraw paints the split disc
 * and then the centre. Until a usable setRatio call, both shares are zero and the disc is painted
 * with a fully transparent colour.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.fgame.R;

public class RingView extends View {
    private int colorA = 0xffffff00;
    private int colorB = 0xff0000ff;
    private int innerColor = 0xffffffff;
    /**
     * Fully transparent and not read from attributes. It is used only before any share is set.
     */
    private int emptyColor = 0x00000000;

    private float outerRadius;
    private float innerRadius;

    private Paint paint;

    private float firstRatio;
    private float secondRatio;

    private float centerX;
    private float centerY;

    private RectF arcBounds = new RectF();

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingView);
        // A radius of zero here means onMeasure derives it from the view size.
        outerRadius = a.getDimensionPixelSize(1, 0);
        innerRadius = a.getDimensionPixelSize(0, 0);
        innerColor = a.getColor(2, innerColor);
        colorA = a.getColor(4, colorA);
        colorB = a.getColor(5, colorB);
        a.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRatio(float a, float b) {
        // Two zero amounts would divide by zero, so the call is ignored and the old shares stay.
        if (a + b == 0)
            return;

        float ratio = a / (a + b);
        // Redraws only when the share changes. The second test lets a first call with ratio 0
        // through, because firstRatio also starts at 0. For example, a = 1 and b = 3 give ratio
        // 0.25 and secondRatio 0.75.
        if (firstRatio != ratio || firstRatio + secondRatio == 0) {
            firstRatio = ratio;
            secondRatio = 1 - firstRatio;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        centerX = w / 2.0f;
        centerY = h / 2.0f;
        // The outer radius defaults to half the smaller side, so 200 × 120 gives 60 and the inner
        // radius becomes 30. Once set, both radii are kept across later measures.
        if (outerRadius == 0)
            outerRadius = w > h ? centerY : centerX;
        if (innerRadius == 0)
            innerRadius = outerRadius / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        drawCenter(canvas);
    }

    private void drawRing(Canvas canvas) {
        arcBounds.left = centerX - outerRadius;
        arcBounds.top = centerY - outerRadius;
        arcBounds.right = centerX + outerRadius;
        arcBounds.bottom = centerY + outerRadius;

        if (firstRatio == 0 && secondRatio == 0) {
            paint.setColor(emptyColor);
            canvas.drawCircle(centerX, centerY, outerRadius, paint);
            return;
        }
        // A whole share is drawn as one full circle instead of a 360° arc.
        if (firstRatio == 0) {
            paint.setColor(colorB);
            canvas.drawCircle(centerX, centerY, outerRadius, paint);
        } else if (firstRatio == 1) {
            paint.setColor(colorA);
            canvas.drawCircle(centerX, centerY, outerRadius, paint);
        } else {
            // the colorB arc is centred on the left side
            float startAngle = 180 - 180 * secondRatio;
            // With secondRatio 0.25, B starts at 135° and sweeps 90° to 225°, centred on 180°,
            // which is the left side because angles run clockwise from the positive x axis. A then
            // covers the remaining 270° from 225°.
            float sweepAngle = 360 * secondRatio;

            paint.setColor(colorB);
            // useCenter is true, so each arc is a filled wedge reaching the centre rather than a
            // chord segment.
            canvas.drawArc(arcBounds, startAngle, sweepAngle, true, paint);
            paint.setColor(colorA);
            canvas.drawArc(arcBounds, startAngle + sweepAngle, 360 - sweepAngle, true, paint);

        }

    }

    private void drawCenter(Canvas canvas) {
        paint.setColor(innerColor);
        // Drawn after the ring, so it covers the inner ends of the wedges.
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
    }
}
