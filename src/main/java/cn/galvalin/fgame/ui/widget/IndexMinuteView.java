/*
 * Draws an intraday index chart. It shows a dashed grid of four bands with a centre divider and
 * three time labels below it. Once data is ready it adds a filled price line, an average line and
 * value and percent scale labels at both edges. setData hands the minutes, the base value and the
 * plot rectangle from onMeasure to a MinutelyChartLoader. The loader reports back through
 * onChartDataReady, which stores the coordinate arrays and redraws. Line and fill colours are
 * chosen in setData from whether the last point ends at or above the base.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MinutelyIndex;
import cn.galvalin.fgame.model.entity.TextPoint;
import cn.galvalin.fgame.util.MinutelyChartLoader;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

/**
 * 大盘分时图K线图
 */
public class IndexMinuteView extends View implements MinutelyChartLoader.ChartDataListener{
    /**
     * Times placed at the left edge, the centre and the right edge of the chart by drawLabels.
     */
    protected final String[] labelTexts = {"09:30", "11:30/13:00" ,"15:00"};

    private int gridColor;

    private float textSize;

    private float lineWidth;

    private int textColor;

    private int upColor;
    private int downColor;
    private int lineColor;

    private int upFillColor;

    private int downFillColor;
    private int avgColor;
    private int fillColor;

    /**
     * Value the chart is centred on; it drives the colour choice and the middle of both side
     * scales.
     */
    private float baseValue;
    /**
     * Taken from the loader's referenceValue. It sets how far the side scales reach above and
     * below baseValue.
     */
    private float prevClose;

    private Paint textPaint;

    private Paint gridPaint;

    private Paint linePaint;

    private RectF plotRect;

    private RectF contentRect;

    /**
     * One twenty-sixth of the content height; sectionHeight is five of these and forms one grid
     * band.
     */
    private float rowHeight;

    private float sectionHeight;

    private MinutelyIndex[] indexes;

    private MinutelyChartLoader calculator;

    /**
     * Loader output. hasData requires prices, xCoords and priceYs to be non-empty and equally long
     * before any of them is drawn.
     */
    private float[] prices;
    float[] xCoords;
    float[] priceYs;
    float[] avgYs;

    /**
     * Built on the first draw from plotRect and contentRect, then reused on later draws.
     */
    private float[] gridLines;
    private float[] centerLines;
    private TextPoint[] labels;

    protected Path path = new Path();

    public IndexMinuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in R.styleable.IndexMinuteView. Unset values fall back to 18
        // px text, 2 px lines and the colours below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexMinuteView, 0, 0);
        this.gridColor = ta.getColor(2, Color.GRAY);
        this.textSize = ta.getDimensionPixelSize(0, 18);
        this.lineWidth = ta.getDimensionPixelSize(4, 2);
        this.textColor = ta.getColor(1, Color.BLACK);
        this.upColor = ta.getColor(3, Color.RED);
        this.downColor = ta.getColor(5, Color.GREEN);
        this.upFillColor = ta.getColor(6, Color.TRANSPARENT);
        this.downFillColor = ta.getColor(7, Color.TRANSPARENT);
        this.avgColor = ta.getColor(8, Color.YELLOW);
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
        // Draws every grid line as dashes 5 px on and 5 px off.
        DashPathEffect effect = new DashPathEffect(new float[] {5, 5, 5, 5}, 1);
        this.gridPaint.setPathEffect(effect);

        this.linePaint = new Paint();
        ViewCompat.setLayerType(this, 1);

        this.calculator = new MinutelyChartLoader();
        this.calculator.setListener(this);
    }

    /**
     * @param indexes 分时数据,必须是按时间顺序排序的
     * @param base 大盘指数昨日收盘点数
     */
    public void setData(float base, MinutelyIndex[] indexes) {
        // Null or empty input clears the coordinate arrays, so onDraw shows only the grid and time
        // labels. baseValue and indexes keep their previous values.
        if (indexes == null || indexes.length == 0) {
            this.prices = null;
            this.xCoords = null;
            this.priceYs = null;
            this.avgYs = null;

            invalidate();
        } else {
            this.baseValue = base;
            this.indexes = indexes;
            // plotRect is passed as it stands, so it depends on onMeasure having run. Results come
            // back through onChartDataReady, while the colours are set here straight away.
            this.calculator.load(base, this.indexes, this.plotRect);
            updateLineColors();
        }
    }

    @Override
    public void onChartDataReady(MinutelyChartLoader.ChartData results) {
        this.prices = results.movingAverages;
        this.prevClose = results.referenceValue;
        this.xCoords = results.xPoints;
        this.priceYs = results.yPoints;
        this.avgYs = results.averageYPoints;

        // Incomplete or mismatched arrays are stored but trigger no redraw.
        if (!hasData()) {
            return;
        }

        invalidate();
    }

    private void updateLineColors() {
        // Compares the last minute with the base; ending exactly on the base counts as up. setData
        // only calls this with a non-empty array.
        MinutelyIndex last = indexes[indexes.length - 1];
        if (last.index >= this.baseValue) {
            this.lineColor = this.upColor;
            this.fillColor = this.upFillColor;
        } else {
            this.lineColor = this.downColor;
            this.fillColor = this.downFillColor;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        contentRect = new RectF();
        contentRect.top = getPaddingTop();
        contentRect.left = getPaddingLeft();
        contentRect.right = width - getPaddingRight();
        contentRect.bottom = height - getPaddingBottom();

        // The content height splits into 26 rows: one row of top margin, 20 rows (four 5-row
        // bands) of plot, and the rest below for time labels. For a 520 px content height, rows
        // are 20 px and bands 100 px, and the plot runs from 20 to 420 px below the top padding.
        rowHeight = contentRect.height() / 26;
        sectionHeight = rowHeight * 5;

        plotRect = new RectF();
        plotRect.left = contentRect.left;
        plotRect.top = contentRect.top + rowHeight;
        plotRect.right = contentRect.right;
        plotRect.bottom = plotRect.top + sectionHeight * 4;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);

        drawLabels(canvas);

        if (hasData()) {
            drawPriceLine(canvas);
            drawAxisLabels(canvas);
        }
    }

    /**
     * 判断是否有数据
     * @return true if has data
     */
    private boolean hasData() {
        return prices != null && prices.length != 0 && xCoords != null && xCoords.length != 0 &&
                priceYs != null && priceYs.length != 0 && prices.length == xCoords.length &&
                xCoords.length == priceYs.length;
    }

    /**
     * 画网格
     */
    private void drawGrid(Canvas canvas) {
        if (gridLines == null) {
            // Five horizontal lines, one per band edge, stored as (x0, y0, x1, y1) groups for
            // drawLines. The first sits at plotRect.top and the last at plotRect.bottom.
            gridLines = new float[4 * 5];
            for (int i = 0; i < 5; i++) {
                gridLines[i * 4] = plotRect.left;
                gridLines[i * 4 + 1] = plotRect.top + sectionHeight * i;
                gridLines[i * 4 + 2] = plotRect.right;
                gridLines[i * 4 + 3] = gridLines[i * 4 + 1];
            }
        }

        if (centerLines == null) {
            // One vertical line through the plot's horizontal midpoint, under the middle time
            // label.
            centerLines = new float[4];
            centerLines[0] = plotRect.left + plotRect.width() / 2.0f;
            centerLines[1] = plotRect.top;
            centerLines[2] = centerLines[0];
            centerLines[3] = plotRect.top + plotRect.height();
        }

        canvas.drawLines(gridLines, gridPaint);
        canvas.drawLines(centerLines, gridPaint);
    }

    /**
     * 画底部文字标签
     */
    private void drawLabels(Canvas canvas) {
        if (labels == null) {
            labels = new TextPoint[labelTexts.length];
            int count = labelTexts.length;
            float space = 0;
            // Spacing between label anchors; with three labels it is half the content width.
            float width = contentRect.width() / (count - 1);
            for (int i = 0; i < count; i++) {
                String label = labelTexts[i];

                // All labels share one y, half a band below the plot; in the 520 px example that
                // is 470 px.
                if (space == 0) {
                    space = plotRect.bottom + sectionHeight / 2.0f;
                }

                float pos;
                // The first label starts at the left edge and the last ends at the right edge.
                // Middle ones are centred on their slot, so with three labels the middle one is
                // centred on the content's midpoint.
                if (i == 0) {
                    pos = contentRect.left;
                } else if (i == count - 1) {
                    float w = ViewHelper.getTextWidth(textPaint, label);
                    pos = contentRect.right - w;
                } else {
                    float w = ViewHelper.getTextWidth(textPaint, label);
                    pos = contentRect.left + i * width - w / 2f;
                }

                labels[i] = new TextPoint();
                labels[i].text = label;
                labels[i].x = pos;
                labels[i].y = space;

            }
        }

        for (int i = 0; i < labels.length; i++) {
            TextViews.drawCenteredText(canvas, textPaint, labels[i].text, labels[i].x, labels[i].y);
        }
    }

    /**
     * 画分时线图
     */
    private void drawPriceLine(Canvas canvas) {
        // The fill path runs from the plot's bottom-left corner through every point, drops to the
        // bottom under the last point and closes along the bottom edge, so the area under the line
        // is filled.
        int len = xCoords.length;

        //draw fill path
        setFillPaint();

        path.reset();
        path.moveTo(plotRect.left, plotRect.bottom);
        for (int i = 0; i < len; i++) {
            path.lineTo(xCoords[i], priceYs[i]);
        }
        path.lineTo(xCoords[len - 1], plotRect.bottom);
        path.lineTo(plotRect.left, plotRect.bottom);
        canvas.drawPath(path, linePaint);

        //draw line
        setLinePaint();
        // Segments are drawn after the fill so they sit on top of it; a single point draws no
        // segment.
        for (int i = 0; i < len - 1; i++) {
            canvas.drawLine(xCoords[i], priceYs[i], xCoords[i+1], priceYs[i+1], linePaint);
        }

        //draw avg price line
        setAvgPaint();
        for (int i = 0; i < len - 1; i++) {
            canvas.drawLine(xCoords[i], avgYs[i], xCoords[i+1], avgYs[i+1], linePaint);
        }
    }

    /**
     * Each setter resets the shared linePaint so no setting from the previous pass carries over.
     * The fill keeps the default fill style and only sets a colour.
     */
    private void setFillPaint() {
        linePaint.reset();
        linePaint.setColor(fillColor);
    }

    private void setAvgPaint() {
        linePaint.reset();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //default is butt cap
        linePaint.setColor(avgColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    private void setLinePaint() {
        linePaint.reset();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        // Round caps and joins hide the seams between separately drawn segments.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
    }


    /**
     * 画左右刻度
     */
    private void drawAxisLabels(Canvas canvas) {
        float top;
        float bottom;
        float topPercent;
        float bottomPercent;

        // The side scales are symmetric about baseValue and reach as far as prevClose lies from
        // it. With base 3000 and prevClose 3090, topPercent is 0.03, the left labels read 3090,
        // 3000 and 2910, and the right ones show +0.03, 0 and -0.03 as percentages. With prevClose
        // 2910 the else branch gives the same labels, taking bottom from prevClose instead.
        if (prevClose > baseValue) {
            topPercent = (prevClose - baseValue) / baseValue;
            bottomPercent = - topPercent;
            top = prevClose;
            bottom = (1 - topPercent) * baseValue;
        } else {
            topPercent = (baseValue - prevClose) / baseValue;
            bottomPercent = - topPercent;
            top = (1 + topPercent) * baseValue;
            bottom = prevClose;
        }

        // Top and bottom labels are moved half a font height in from the plot edges; centre labels
        // sit at mid-height.
        float fontMid = ViewHelper.getFontHeight(textPaint) / 2.0f;
        float halfHeight = plotRect.height() / 2.0f;


        String topText = NumberFormatter.formatTwoDecimals(top);
        TextViews.drawCenteredText(canvas, textPaint, topText, plotRect.left, plotRect.top + fontMid);

        String centerText = NumberFormatter.formatTwoDecimals(baseValue);
        TextViews.drawCenteredText(canvas, textPaint, centerText, plotRect.left, plotRect.top + halfHeight);

        String bottomText = NumberFormatter.formatTwoDecimals(bottom);
        TextViews.drawCenteredText(canvas, textPaint, bottomText, plotRect.left, plotRect.bottom - fontMid);

        // Each right-side label is placed its own width left of plotRect.right, so it ends at the
        // right edge.
        String rightTopText = NumberFormatter.formatPercentTwoDecimals(topPercent);
        float right = ViewHelper.getTextWidth(textPaint, rightTopText);
        TextViews.drawCenteredText(canvas, textPaint, rightTopText, plotRect.right - right, plotRect.top + fontMid);

        String rightCenterText = NumberFormatter.formatPercentTwoDecimals(0f);
        float rcRight = ViewHelper.getTextWidth(textPaint, rightCenterText);
        TextViews.drawCenteredText(canvas, textPaint, rightCenterText, plotRect.right - rcRight, plotRect.top + halfHeight);

        String rightBottomText = NumberFormatter.formatPercentTwoDecimals(bottomPercent);
        float rbRight = ViewHelper.getTextWidth(textPaint, rightBottomText);
        TextViews.drawCenteredText(canvas, textPaint, rightBottomText, plotRect.right - rbRight, plotRect.bottom - fontMid);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.calculator != null) {
            this.calculator.release();
        }
    }
}
