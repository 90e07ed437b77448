/*
 * Draws straight lines along any chosen edges of a LinearLayout, each inset by its own margin,
 * with only the bottom edge shown by default. Each constructor calls readAttributes to take the
 * BorderView XML attributes and build the paint; onSizeChanged and captureSize keep the size that
 * drawBorders uses on each onDraw. The colour and width setters repaint at once, while the
 * visibility, margin and setLine* setters only store the value, so their change shows on the next
 * redraw.
 */
package cn.galvalin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.galvalin.common.R;

/**
 * onDraw runs before the children are drawn, so a child covering an edge paints over the line.
 */
public class BorderLinearLayout extends LinearLayout{
    /**
     * 四周边界线的默认颜色
     */
    private int borderColor=0xFFDDDDDD;
    /**
     * 四周边界线的默认宽度
     */
    private int borderWidth = 1;

    /**使用的画笔*/
    private Paint borderPaint;

    /**
     * 是否已获取过宽高
     */
    private boolean sizeCaptured;
    /**
     * 控件的宽
     */
    private int viewWidth;
    /**
     * 控件的高
     */
    private int viewHeight;

    /**
     * 边界线宽度的一半
     */
    private float halfBorderWidth;

    /**
     * 左边界线是否要绘制
     */
    private boolean leftVisible=false;
    /**
     * 上边界线是否要绘制
     */
    private boolean topVisible=false;
    /**
     * 右边界线是否要绘制
     */
    private boolean rightVisible=false;
    /**
     * 下边界线是否要绘制
     */
    private boolean bottomVisible=true;
    /**
     * 左边界线距左端控件的边距
     */
    private int borderMarginLeft;
    /**
     * 右边界线距右端控件的边距
     */
    private int borderMarginRight;
    /**
     * 上边界线距顶端控件的边距
     */
    private int borderMarginTop;
    /**
     * 下边界线距底端控件的边距
     */
    private int borderMarginBottom;

    public BorderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public BorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BorderLinearLayout(Context context) {
        super(context);
        // With no attribute set, the field defaults stay and only the paint is built.
        readAttributes(context, null);
    }

    /**
     * 获得自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs){
        // Each getter falls back to the field's current value, so an attribute left out of the XML
        // keeps the default from its declaration.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.BorderView);
            leftVisible = array.getBoolean(R.styleable.BorderView_borderLeftVisible, leftVisible);
            topVisible = array.getBoolean(R.styleable.BorderView_borderTopVisible, topVisible);
            rightVisible = array.getBoolean(R.styleable.BorderView_borderRightVisible, rightVisible);
            bottomVisible = array.getBoolean(R.styleable.BorderView_borderBottomVisible, bottomVisible);
            borderWidth = array.getDimensionPixelSize(R.styleable.BorderView_bordersWidth, borderWidth);
            borderColor = array.getColor(R.styleable.BorderView_bordersColor, borderColor);
            borderMarginLeft = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginLeft, borderMarginLeft);
            borderMarginTop = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginTop, borderMarginTop);
            borderMarginBottom = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginBottom, borderMarginBottom);
            borderMarginRight = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginRight, borderMarginRight);
            array.recycle();
        }
        // Computed after the attributes so it uses the final width; dividing by 2f keeps the
        // fraction, so a width of 1 gives 0.5.
        halfBorderWidth = borderWidth / 2f;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // A ViewGroup skips onDraw by default; clearing this flag is what lets the borders be
        // drawn at all.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        captureSize();
        drawBorders(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * 获得本布局宽高
     */
    private void captureSize(){
        // Only the first call reads getWidth and getHeight; after that, onSizeChanged alone
        // updates the two fields.
        if(!sizeCaptured){
            sizeCaptured = true;
            viewHeight = getHeight();
            viewWidth = getWidth();
        }
    }

    /**
     * 按照各边是否可见来绘制边界线
     */
    private void drawBorders(Canvas canvas) {
        // Each line's centre sits half a stroke in from the edge plus that edge's margin, so the
        // whole stroke falls inside the view; with width 2, no margins and a 100 by 50 view, left
        // and top are 1, right is 99 and bottom is 49.
        float left = halfBorderWidth + borderMarginLeft;
        float bottom = viewHeight - halfBorderWidth - borderMarginBottom;
        float top = halfBorderWidth + borderMarginTop;
        float right = viewWidth - halfBorderWidth - borderMarginRight;
        if(bottomVisible){
            // Horizontal lines are stretched half a stroke past left and right, so with the
            // numbers above the bottom line runs from x 0 to 100 and fills the corner where it
            // meets a side line.
            canvas.drawLine(left-halfBorderWidth, bottom, right+halfBorderWidth, bottom, borderPaint);
        }
        if(topVisible){
            canvas.drawLine(left-halfBorderWidth, top, right+halfBorderWidth, top, borderPaint);
        }
        if(leftVisible){
            // Vertical lines likewise run from top minus half a stroke to bottom plus half, y 0 to
            // 50 in the example.
            canvas.drawLine(left, top-halfBorderWidth, left, bottom+halfBorderWidth, borderPaint);
        }
        if(rightVisible){
            canvas.drawLine(right, top-halfBorderWidth, right, bottom+halfBorderWidth, borderPaint);
        }
    }

    /**
     * 设置边界线颜色
     */
    public void setBorderColor(int color){
        if(color != borderColor){
            this.borderColor = color;
            borderPaint.setColor(this.borderColor);
            invalidate();
        }
    }

    /**
     * 设置四周边界线宽度，单位像素。
     */
    public void setBorderWidth(int width){
        if(width != borderWidth){
            this.borderWidth = width;
            // halfBorderWidth must follow the new width, since drawBorders derives every line
            // position from it.
            halfBorderWidth = borderWidth / 2f;
            borderPaint.setStrokeWidth(width);
            invalidate();

        }
    }
    /**
     * 设置左边界线是否可见
     */
    public void setLeftVisible(boolean visible){
        // Stores the flag without invalidate(), so the line appears or disappears on the next
        // redraw.
        leftVisible = visible;
    }
    /**
     * 设置上边界线是否可见
     */
    public void setTopVisible(boolean visible){
        topVisible = visible;
    }
    /**
     * 设置右边界线是否可见
     */
    public void setRightVisible(boolean visible){
        rightVisible = visible;
    }
    /**
     * 设置下边界线是否可见
     */
    public void setBottomVisible(boolean visible){
        bottomVisible = visible;
    }

    /**
     * 设置左边界线距左端控件的边距
     */
    public void setBorderMarginLeft(int margin){
        // Margins are in pixels; as with the visibility setters, no repaint is requested here.
        borderMarginLeft = margin;
    }

    /**
     * 设置右边界线距右端控件的边距
     */
    public void setBorderMarginRight(int margin){
        borderMarginRight = margin;
    }

    /**
     * 设置上边界线距顶端控件的边距
     */
    public void setBorderMarginTop(int margin){
        borderMarginTop = margin;
    }

    /**
     * 设置下边界线距底端控件的边距
     */
    public void setBorderMarginBottom(int margin){
        borderMarginBottom = margin;
    }




    /**
     * 设置边界线颜色
     */
    public void setLineColor(int color) {
        // Same as setBorderColor but without invalidate(), so the new colour shows only when the
        // view next redraws.
        if (color != borderColor) {
            this.borderColor = color;
            borderPaint.setColor(this.borderColor);
        }
    }

    /**
     * 设置边界线宽度，单位像素。
     */
    public void setLineWidth(int width) {
        // Same as setBorderWidth without a repaint; halfBorderWidth is still kept in step with the
        // width.
        if (width != borderWidth) {
            this.borderWidth = width;
            halfBorderWidth = borderWidth / 2f;
            borderPaint.setStrokeWidth(this.borderWidth);
        }
    }

}
