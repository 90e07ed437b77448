/*
 * Draws optional straight lines along the edges of a TextView, each inset by its own margin, with
 * only the bottom one shown by default. readAttributes takes the BorderView XML attributes in
 * every constructor and builds the paint; onDraw lets the TextView paint its text first and then
 * draws the lines over it, using the size kept by onSizeChanged and measureSize. Only colour and
 * width can be changed after construction, and both of those setters repaint.
 */
package cn.galvalin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.galvalin.common.R;

public class BorderTextView extends TextView{
	/**
	 * 四周边界线的默认颜色
	 */
	private int borderColor=0xffdddddd;
	/**
	 * 四周边界线的默认宽度
	 */
	private int borderWidth = 1;
	
	/**使用的画笔*/
	private Paint borderPaint;
	
	/**
	 * 是否已获取过宽高
	 */
	private boolean sizeMeasured;
	/**
	 * 控件的宽
	 */
	private int width;
	/**
	 * 控件的高
	 */
	private int height;
	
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
	private int marginLeft;
	/**
	 * 右边界线距右端控件的边距
	 */
	private int marginRight;
	/**
	 * 上边界线距顶端控件的边距
	 */
	private int marginTop;
	/**
	 * 下边界线距底端控件的边距
	 */
	private int marginBottom;

	public BorderTextView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public BorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
	
	/**
	 * 获得自定义属性
	 */
	private void readAttributes(Context context, AttributeSet attrs){
		// Absent attributes fall back to the current field values, so the defaults stay when the
		// XML leaves them out or attrs is null.
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.BorderView);
			leftVisible = array.getBoolean(R.styleable.BorderView_borderLeftVisible, leftVisible);
			topVisible = array.getBoolean(R.styleable.BorderView_borderTopVisible, topVisible);
			rightVisible = array.getBoolean(R.styleable.BorderView_borderRightVisible, rightVisible);
			bottomVisible = array.getBoolean(R.styleable.BorderView_borderBottomVisible, bottomVisible);
			borderWidth = array.getDimensionPixelSize(R.styleable.BorderView_bordersWidth, borderWidth);
			borderColor = array.getColor(R.styleable.BorderView_bordersColor, borderColor);
			marginLeft = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginLeft, marginLeft);
			marginTop = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginTop, marginTop);
			marginBottom = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginBottom, marginBottom);
			marginRight = array.getDimensionPixelSize(R.styleable.BorderView_borderMarginRight, marginRight);
			array.recycle();
		}
		// Set after the attributes are read, so it reflects the final width; a width of 3 gives
		// 1.5.
		halfBorderWidth = borderWidth / 2.0f;
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Text is drawn first so the borders sit on top of it.
		super.onDraw(canvas);
		measureSize();
		drawBorders(canvas);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
	}
	
	/**
	 * 获得本布局宽高
	 */
	private void measureSize(){
		// Reads the size on the first draw only; afterwards onSizeChanged keeps width and height
		// current.
		if(!sizeMeasured){
			sizeMeasured = true;
			height = getHeight();
			width = getWidth();
		}
	}
	
	/**
	 * 按照各边是否可见来绘制边界线
	 */
	private void drawBorders(Canvas canvas) {
		// Each line's centre is half a stroke in from the edge plus its margin; with width 2, no
		// margins and a 100 by 50 view this gives left 1, top 1, right 99, bottom 49.
		float left = halfBorderWidth + marginLeft;
		float bottom = height - halfBorderWidth - marginBottom;
		float top = halfBorderWidth + marginTop;
		float right = width - halfBorderWidth - marginRight;
		if(bottomVisible){
			// Lines end at these centre points, so each stroke stops half a width short of the far
			// edges; in the example the bottom line spans x 1 to 99.
			canvas.drawLine(left, bottom, right, bottom, borderPaint);
		}
		if(topVisible){
			canvas.drawLine(left, top, right, top, borderPaint);
		}
		if(leftVisible){
			canvas.drawLine(left, top, left, bottom, borderPaint);
		}
		if(rightVisible){
			canvas.drawLine(right, top, right, bottom, borderPaint);
		}
	}
	
	/**
	 * 设置边界线颜色
	 */
	public void setBorderColor(int color){
		if(color != borderColor){
			borderColor = color;
			halfBorderWidth = borderWidth / 2.0f;
			borderPaint.setColor(borderColor);
			invalidate();
		}
	}
	
	/**
	 * 设置四周边界线宽度，单位像素。
	 */
	public void setBorderWidth(int width){
		// The half width is recomputed so the next draw places the lines for the new stroke.
		if(width != borderWidth){
			borderWidth = width;
			halfBorderWidth = borderWidth / 2.0f;
			borderPaint.setStrokeWidth(borderWidth);
			invalidate();
		}
	}
}
