/*
 * Draws a filled circle with a concentric outline ring at the centre of the view, using fixed
 * radii of 4 dp and 6 dp, a 2 px stroke and fixed colours; no attributes are read. One Paint is
 * shared and switched between fill and stroke style on each draw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import cn.galvalin.common.util.DensityUtil;

/**
 * <ul>
 * Description
 * 在视图中心绘制一个实心圆及其外圈轮廓
 * </ul>
 *
 */
public class CircleView extends View {

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initDrawing();
    }

    // 定义画圆中使用的素材
    private Paint paint;
    private float fillRadius;
    private int fillColor;
    private float strokeRadius;
    private int strokeColor;
    private float strokeWidth;

    /**
     * 初始化绘图相关属性
     */
    private void initDrawing() {
        //
        // 这里确定填充圆的半径，以dp为单位
        //
        fillRadius = DensityUtil.dp2px(getContext(), 4);
        // 轮廓圆的半径
        strokeRadius = DensityUtil.dp2px(getContext(), 6);
        // The colours are opaque ARGB values.
        strokeColor = 0xFF8D87D3;
        // 填充颜色
        fillColor = 0xFF389FFE;

        // The stroke width is in pixels, not dp, and the stroke straddles the radius: at density 1
        // the ring spans radius 5 to 7, so the view needs about 14 px each way to show it whole.
        strokeWidth = 2;

        // 初始化绘图面板
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCircles(canvas);
    }

    /**
     * 在这里绘制圆的填充部分和轮廓部分
     */
    private void drawCircles(Canvas canvas) {
        // 获取中心点坐标
        float h = getHeight();
        float x = getWidth() / 2f;
        float y = h / 2f;

        // 首先绘制填充圆
        paint.setStyle(Style.FILL);
        paint.setColor(fillColor);
        // The fill is drawn first so the ring drawn next stays on top of it.
        canvas.drawCircle(x, y, fillRadius, paint);

        // 然后绘制轮廓圆
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(x, y, strokeRadius, paint);
    }
}
