/*
 * Draws a daily trend chart of index values. It shows six dashed grid lines with value labels at
 * the left, dates along the bottom, and a line through one dot per day whose segments are coloured
 * by direction. setData stores the array with its max and min, which scale both the value labels
 * and the point positions. onMeasure derives the plot rectangle and row spacing from the view's
 * height, and the horizontal step between points is recomputed on every draw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.DailyIndex;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

/**
 * 大盘趋势图
 */
public class IndexTrendsView extends View {
    private RectF bounds;

    private Paint textPaint;
    private Paint gridPaint;
    private Paint linePaint;

    private RectF plotRect;

    /**
     * Colour of the inner dot drawn over each point; it is not read from attributes.
     */
    private int innerColor = 0xFFFFC50C;
    private int gridColor;
    private float textSize;
    private float lineWidth;
    private int textColor;

    private int upColor;
    private int downColor;
    private int pointColor;
    private int pointRadius;

    private DailyIndex[] data;

    private int count;
    private float maxValue;
    private float minValue;
    private float bottomY;
    private float rowGap;
    private float leftPad;
    private float labelHeight;
    private float stepX;

    public IndexTrendsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTrendsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexTrendsView, 0, 0);

        gridColor = ta.getColor(2, Color.GRAY);
        textSize = ta.getDimensionPixelSize(0, 18);
        lineWidth = ta.getDimensionPixelSize(4, 2);
        textColor = ta.getColor(1, Color.BLACK);
        upColor = ta.getColor(3, Color.RED);
        downColor = ta.getColor(5, Color.GREEN);
        pointRadius = ta.getDimensionPixelSize(6, 10);
        pointColor = ta.getColor(7, Color.WHITE);

        ta.recycle();

        initPaints();
    }


    private void initPaints() {
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.textColor);

        this.gridPaint = new Paint();
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStrokeWidth(1);
        this.gridPaint.setColor(this.gridColor);
        DashPathEffect effect = new DashPathEffect(new float[] {5, 5, 5, 5}, 1);
        this.gridPaint.setPathEffect(effect);

        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.linePaint.setColor(this.textColor); //reset the color right before draw
    }


    public void setData(DailyIndex[] data) {
        this.data = data;
        // Expects a non-null array, since its length is read at once. An empty one gives a range
        // of 0 to 0, and only the grid is drawn.
        this.count = data.length;
        float[]  mms = computeRange(this.data);
        maxValue = mms[0];
        minValue = mms[1];

        invalidate();
    }

    private float[] computeRange(DailyIndex[] data) {
        float[] mms = new float[2];
        // Both bounds start from the first element, so values of any sign are handled; an empty
        // array returns 0 for both. The result holds max first, then min.
        float max = 0;
        float min = 0;
        for (int i = 0; i < data.length; i++) {
            if (i == 0) {
                min = data[i].index;
                max = min;
            } else {
                if (data[i].index < min) {
                    min = data[i].index;
                }
                if (data[i].index > max) {
                    max = data[i].index;
                }
            }
        }

        mms[0] = max;
        mms[1] = min;
        return mms;
    }

    private boolean hasData() {
        return data != null && data.length != 0;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        bounds = new RectF();
        bounds.top = getPaddingTop();
        bounds.left = getPaddingLeft();
        bounds.right = width - getPaddingRight();
        bounds.bottom = height - getPaddingBottom();

        // The height splits into 87.1% for the chart area and 12.9% for date labels, with a row
        // gap of 1/31 of the height. For a 310 px height with no padding, the gap is 10 px, the
        // plot runs from 10 to about 260 px, and date labels get a y of about 280 px.
        bottomY = bounds.height() * 0.871f;
        labelHeight = bounds.height() * 0.129f;
        leftPad = DensityUtil.dp2px(getContext(), 26);
        rowGap = bounds.height() / 31.0f;

        plotRect = new RectF();
        // A 26 dp left pad leaves room for the value labels. The right edge is inset by the point
        // radius so the last dot fits inside the bounds.
        plotRect.left = bounds.left + leftPad;
        plotRect.top = bounds.top + rowGap;
        plotRect.right = bounds.right - pointRadius;
        plotRect.bottom = bottomY - rowGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas);

        if (hasData()) {
            updateStepX();

            drawValueLabels(canvas);

            drawDateLabels(canvas);

            drawTrendLine(canvas, plotRect);
        }
    }

    private void updateStepX() {
        if (count - 1 > 0) {
            // Spreads the points over the width minus the left pad and point radius, which equals
            // the plot width. The first point lands on plotRect.left and the last on
            // plotRect.right; a single point gets step 0.
            stepX = (bounds.width() - leftPad - pointRadius) / (count - 1);
        } else {
            stepX = 0f;
        }
    }

    private void drawDateLabels(Canvas canvas) {
        float h = 0,w = 0;
        // The first date's width is measured once and used both to right-align the last label and
        // to centre the middle ones on their points.
        for (int i = 0; i < count; i++) {
            String date = data[i].time;
            if (w == 0) {
                w = ViewHelper.getTextWidth(textPaint, date);
                h = plotRect.bottom + labelHeight / 2.0f;
            }

            float pos = 0;
            if (i == 0) {
                pos = bounds.left + leftPad;
            } else if (i == count - 1) {
                pos = bounds.right - w;
            } else {
                pos = bounds.left + leftPad + i * stepX - w / 2.0f;
            }

            TextViews.drawCenteredText(canvas, textPaint, date, pos, h);
        }
    }

    private void drawGrid(Canvas canvas) {
        // Six lines spaced five row gaps apart, at 1, 6, 11, 16, 21 and 26 gaps measured from y =
        // 0. Since 26/31 equals 0.871 minus 1/31, the last line falls on the plot bottom when
        // there is no top padding.
        float step = 5 * rowGap;
        float[] lines = new float[6 * 4];
        for (int i = 0; i < 6; i++) {
            lines[i * 4] = bounds.left + leftPad;
            lines[i * 4 + 1] = rowGap + i * step;
            lines[i * 4 + 2] = bounds.right;
            lines[i * 4 + 3] = lines[i * 4 + 1];
        }

        canvas.drawLines(lines, gridPaint);
    }

    private void drawValueLabels(Canvas canvas) {
        // Six labels run from max down to min in five equal steps, each at a grid line's y. With
        // min 3000 and max 3500 they read 3500, 3400, 3300, 3200, 3100 and 3000. h holds the x
        // position, which is the content's left edge.
        float gap = (maxValue - minValue) / 5;
        float w = 0,h = 0;

        for (int i = 0; i < 6; i++) {
            String label = NumberFormatter.formatNoDecimals(minValue + (6 - i - 1) * gap);

            if (w == 0) {
                w = ViewHelper.getTextWidth(textPaint, label);
                h = bounds.left;
            }

            float y = (i * 5 + 1) * rowGap;
            TextViews.drawCenteredText(canvas, textPaint, label, h, y);
        }
    }

    private void drawTrendLine(Canvas canvas, RectF plotRect) {
        float range = maxValue - minValue;
        // Positions are recomputed on each draw from the plot rectangle passed in and the current
        // stepX.
        float[] xPos = new float[count];
        float[] yPos = new float[count];
        float height = plotRect.height();
        for (int i = 0; i < count; i++) {
            xPos[i] = plotRect.left + stepX * i;
            // Maps max to the plot top and min to the plot bottom. A flat range sits at mid-height.
            yPos[i] = range == 0 ? plotRect.top + height / 2.0f
                    : plotRect.top + (maxValue - data[i].index) / range * height;
        }

        for (int i = 0; i < count - 1; i++) {
            // A rise uses upColor; an equal or lower next value uses downColor.
            if (data[i+1].index > data[i].index) {
                linePaint.setColor(upColor);
            } else {
                linePaint.setColor(downColor);
            }

            canvas.drawLine(xPos[i], yPos[i], xPos[i+1], yPos[i+1], linePaint);
        }

        // Each point gets an outer disc in pointColor and an inner disc at 70% radius in
        // innerColor. They are drawn after the segments, so they cover the line ends.
        for (int i = 0; i < count; i++) {
            linePaint.setColor(pointColor);
            canvas.drawCircle(xPos[i], yPos[i], pointRadius, linePaint);
            linePaint.setColor(innerColor);
            canvas.drawCircle(xPos[i], yPos[i], pointRadius*0.7f, linePaint);
        }
    }
}
