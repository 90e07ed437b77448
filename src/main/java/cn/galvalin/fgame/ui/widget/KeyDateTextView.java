/*
 * Text view that can draw dashed vertical segments above and below its left compound drawable,
 * each in its own colour. setKeyState turns the two segments on or off and colours them, and
 * setKeyDrawable swaps the left drawable. onDraw paints the segments after the normal text
 * drawing, so they appear over it.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.util.ResourceUtil;

public class KeyDateTextView extends DrawableTextView {
    private Paint dashPaint;

    private int bottomColor;

    private int topColor;

    private boolean showBottom = false;

    private boolean showTop = false;

    private int keyDrawable;

    public KeyDateTextView(Context context) {
        this(context, null);
    }

    public KeyDateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        topColor = Color.RED;
        bottomColor = Color.RED;
        this.initPaint();
    }

    private void initPaint() {
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(2);
        // Segments are 2 px wide, drawn as dashes 4 px on and 4 px off.
        DashPathEffect effect = new DashPathEffect(new float[] {4, 4, 4, 4}, 1);
        dashPaint.setPathEffect(effect);
        ViewCompat.setLayerType(this, 1);
    }

    public void setKeyState(boolean showTop, int topColor, boolean showBottom, int bottomColor) {
        // Redraws only when some part of the state changed, so repeated calls with the same values
        // do nothing.
        if (this.showTop != showTop ||
                this.topColor != topColor ||
                this.showBottom != showBottom ||
                this.bottomColor != bottomColor) {
            this.showTop = showTop;
            this.topColor = topColor;
            this.showBottom = showBottom;
            this.bottomColor = bottomColor;
            invalidate();
        }
    }

    public void setKeyDrawable(int drawable) {
        // Skips reloading the same resource. keyDrawable starts at 0, so a first call with 0 does
        // nothing.
        if (this.keyDrawable != drawable) {
            this.keyDrawable = drawable;
            Drawable d = ResourceUtil.getDrawable(drawable);
            setCompoundDrawables(d, null, null, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showTop || showBottom) {
            Drawable[] drawables = getCompoundDrawables();
            // Nothing is drawn when there is no left drawable.
            if (drawables != null && drawables.length > 0) {
                Drawable drawable = drawables[0];
                if (drawable != null) {
                    Rect bounds = drawable.getBounds();
                    // x is the drawable's horizontal centre. The top segment runs from the view's
                    // top to the drawable's top edge, and the bottom one from its bottom edge to
                    // the bottom padding, taking the drawable as vertically centred. For a 100 px
                    // tall view and a 40 px drawable, the top segment spans 0 to 30 and the bottom
                    // one starts at 70.
                    float x = bounds.width() / 2f + getPaddingLeft();
                    float mid = getHeight() / 2.0f;
                    float delta = bounds.height() / 2f;


                    if (showTop) {
                        dashPaint.setColor(topColor);
                        canvas.drawLine(x, 0, x, mid - delta, dashPaint);
                    }

                    if (showBottom) {
                        float bottom = getHeight() - getPaddingBottom();
                        dashPaint.setColor(bottomColor);
                        canvas.drawLine(x, mid + delta, x, bottom, dashPaint);
                    }
                }
            }
        }
    }
}
