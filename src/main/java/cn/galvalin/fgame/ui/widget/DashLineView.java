/*
 * Draws one dashed horizontal line across the full width at mid-height, with a 1 px blue stroke.
 * The paint is built once in the constructor and reused by every draw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.common.util.ViewCompat;

/**
 * Description
 * 本文件绘制虚线
 *
 */
public class DashLineView extends View {

    public DashLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint();
        // Requests a software layer for this view after the paint is ready.
        ViewCompat.setLayerType(this, View.LAYER_TYPE_SOFTWARE);
    }

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 默认属性
    private float strokeWidth = 1F;
    private int lineColor = 0xFF389FFE;


    private Paint paint;

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // DashPathEffect 控制如何绘制虚线效果
        DashPathEffect pathEffect = new DashPathEffect(
                new float[]{6, 6, 6, 6}, 1);
        // The intervals alternate 6 px dashes with 6 px gaps, and the phase of 1 shifts where the
        // pattern starts by 1 px.
        paint.setPathEffect(pathEffect);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDashLine(canvas);
    }

    /**
     * 绘制虚线
     * @param canvas 当前图形上下文，通过该图形上下文可以完成画图操作
     */
    private void drawDashLine(Canvas canvas) {
        // 取得中等线
        float h = getHeight();
        // The stroke is centred on the mid-height y, so the line straddles the middle row; for a
        // 20 px tall view y is 10.
        float w = getWidth();
        // 定位到中间高度
        float y = h / 2f;

        // 从左边缘一直画到右边缘
        // 注意此时忽略整条线的宽度
        canvas.drawLine(0, y, w, y, paint);
    }
}
