/*
 * Draws an on/off switch sized from the width w and height h captured in onSizeChanged. onDraw
 * fills a capsule track in knobPaint, in a colour that depends on the state. It then draws the on
 * look, a right-hand circle with a short left line, or the off look, a left-hand circle with two
 * nested circles at the right. The status lives in a ToggleState, which drawing checks with
 * hasState(1). Touches go to a GestureDetector whose listener is built with this view.
 */
package cn.galvalin.fgame.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.state.ToggleState;
import cn.galvalin.fgame.util.ViewUtil;

public class ToggleView extends View {
    private Paint trackPaint;
    private Paint knobPaint;
    /** 控件宽度 */
    private int viewWidth;
    /** 控件高度 */
    private int viewHeight;
    /** 按钮需要向内缩进的尺寸 */
    private int offset = ViewUtil.getDimenPixelSize(R.dimen.toggle_view_offset);
    /** 打开状态时左边画的竖线宽度 */
    private int onLineWidth = ViewUtil.getDimenPixelSize(R.dimen.toggle_view_on_line_width);

    /**
     * Holds the status read by getStatus, written by toggle and setStatus, and checked while
     * drawing.
     */
    ToggleState toggleState = new ToggleState();
    private GestureDetector gestureDetector;

    /**
     * Stored for others to read through the getter; this view never calls it itself.
     */
    OnToggleClickListener toggleViewClickListener;

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        initPaints();
        gestureDetector = new GestureDetector(context, new ToggleGestureListener(this));
        // A clickable view makes super.onTouchEvent accept the DOWN event, so the detector keeps
        // receiving the rest of the gesture.
        setClickable(true);
    }

    private void drawOnState(Canvas canvas) {
        // 右侧画圆
        canvas.drawCircle(viewWidth - viewHeight / 2, viewHeight / 2,
                (viewHeight - offset) / 2,
                trackPaint);
        // 左侧画中间的那根线
        trackPaint.setStrokeWidth(onLineWidth);
        // With w=120, h=60 and an offset of 6, the circle above sits at (90,30) with radius 27,
        // and this line runs at x=24 from y=20 to y=40. Integer division rounds each half and
        // third down.
        canvas.drawLine(viewHeight / 2 - offset, viewHeight / 3, viewHeight / 2 - offset,
                viewHeight * 2 / 3, trackPaint);
    }

    /**
     * 绘制按钮关闭的状态
     */
    private void drawOffState(Canvas canvas) {
        // 左侧画圆
        canvas.drawCircle(viewHeight / 2, viewHeight / 2, (viewHeight - offset) / 2,
                trackPaint);
        // 右侧画两个同心小圆
        canvas.drawCircle(viewWidth - viewHeight / 2 + offset * 1.5f, viewHeight / 2,
                viewHeight / 5, trackPaint);
        // With w=120, h=60 and an offset of 6, both circles are centred at (99,30): the track
        // circle has radius 12 (60/5) and the knob circle radius 10 (60/6) on top, leaving a ring.
        canvas.drawCircle(viewWidth - viewHeight / 2 + offset * 1.5f, viewHeight / 2,
                viewHeight / 6, knobPaint);
    }

    private void initPaints() {
        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setColor(ViewUtil.getColor(R.color.bg4_1a4c6f));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ViewUtil.getColor(R.color.bg1_051B29));
    }

    private void drawTrack(Canvas canvas) {
        if (toggleState.hasState(1)) {
            knobPaint.setColor(ViewUtil.getColor(R.color.bg5_f1b601));
        } else {
            knobPaint.setColor(ViewUtil.getColor(R.color.bg4_1a4c6f));
        }

        // The rectangle from h/2 to w-h/2, plus two half-discs, forms the capsule. Starting at 90
        // degrees, a sweep of 180 covers the left half and -180 the right half. For w=120, h=60:
        // rectangle x 30..90, discs within 0..60 and 60..120.
        canvas.drawRect(new RectF(viewHeight / 2, 0, viewWidth - viewHeight / 2, viewHeight), knobPaint);
        canvas.drawArc(new RectF(0, 0, viewHeight, viewHeight), 90, 180, true, knobPaint);
        canvas.drawArc(new RectF(viewWidth - viewHeight, 0, viewWidth, viewHeight), 90, -180,
                true, knobPaint);

    }

    public void toggle() {
        // Only 0 becomes 1; every other value becomes 0. No listener is called here.
        if (getStatus() == 0) {
            toggleState.setState(1);
        } else {
            toggleState.setState(0);
        }
        invalidate();
    }

    public int getStatus() {
        return toggleState.getState();
    }

    public OnToggleClickListener getToggleViewClickListener() {
        return toggleViewClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        if (toggleState.hasState(1)) {
            drawOnState(canvas);
        } else {
            drawOffState(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing uses these cached sizes; before the first size change both are 0.
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored; the result comes from View and is true while the
        // view is clickable.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    public void setStatus(int status) {
        // Any int is stored as given and the view is redrawn. A later toggle turns any nonzero
        // status into 0.
        toggleState.setState(status);
        invalidate();
    }

    public void setToggleViewClickListener(OnToggleClickListener toggleViewClickListener) {
        this.toggleViewClickListener = toggleViewClickListener;
    }
}
