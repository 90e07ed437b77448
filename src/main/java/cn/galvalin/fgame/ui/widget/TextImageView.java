/*
 * A TextView whose compound drawables are resized to drawableWidth by drawableHeight, with padding
 * recomputed so the image and text sit as the gravity asks. The padding read at construction is
 * kept as the origin values. Working values change through the setPadding helpers and are pushed
 * together by applyPadding. adjustForGravity reruns after every setText and size change:
 * getDirection finds the first drawable in left, top, right, bottom order, and the horizontal or
 * vertical branch then splits or assigns the free space.
 */
package cn.galvalin.fgame.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;

/**
 * 带图片的TextView,图片与文字混合显示
 */
public class TextImageView extends TextView {

    /**
     * 1 places the image and text by the text's gravity. Any other value restores origin padding,
     * and in the vertical case it also stretches the image-to-text gap.
     */
    private int mode = 1;
    private int drawableWidth;
    private int drawableHeight;
    /**
     * Read once at construction. Later setCompoundDrawablePadding calls don't update it, and the
     * remaining-space calculations use this stored value.
     */
    private int drawablePadding;
    private int paddingLeftValue;
    private int paddingTopValue;
    private int paddingRightValue;
    private int paddingBottomValue;
    private int originPaddingLeft;
    private int originPaddingTop;
    private int originPaddingRight;
    private int originPaddingBottom;


    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @TargetApi(21)
    public TextImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        drawablePadding = getCompoundDrawablePadding();
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
            if (t != null) {
                drawableWidth = t.getDimensionPixelOffset(0, 0);
                drawableHeight = t.getDimensionPixelOffset(1, 0);
                mode = t.getInt(2, 1);
                t.recycle();
            }
            // Bounds are applied only when attributes are present. With a null AttributeSet,
            // drawableWidth stays 0, so getDirection returns -1 and no padding is ever adjusted.
            applyDrawableBounds();
        }
        setBasePadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
    }

    private void applyDrawableBounds() {
        Drawable[] drawables = getCompoundDrawables();
        final int fDrawNum = drawables.length;
        for (int i = 0; i < fDrawNum; i++) {
            if (drawables[i] != null) {
                // setCompoundDrawables, unlike the intrinsic-bounds variant, keeps these explicit
                // bounds, so each drawable is drawn at the configured size.
                drawables[i].setBounds(0, 0, drawableWidth, drawableHeight);
            }
        }
        setCompoundDrawables(drawables);
    }

    private void setBasePadding(int left,int top,int right,int bottom){
        paddingLeftValue = left;
        paddingTopValue = top;
        paddingRightValue = right;
        paddingBottomValue = bottom;

        originPaddingLeft = left;
        originPaddingTop = top;
        originPaddingRight = right;
        originPaddingBottom = bottom;
    }

    /**
     * 设置图片显示样式(默认为1:根据文字的重心来确定内边距)。
     * 参数未使用,总是设为2:恢复原内边距,竖直方向平分剩余空间
     */
    public void setMode(int mode){
        this.mode = 2;
    }

    private int getDirection() {
        // A zero width or height means no size was configured, so no direction is chosen and
        // adjustForGravity does nothing.
        if (drawableWidth == 0 || drawableHeight == 0) {
            return -1;
        }
        final int[] orders = DrawableIndex.indices;
        {
            Drawable[] drawables = getCompoundDrawables();
            final int fDrawNum = drawables.length;
            for (int i = 0; i < fDrawNum; i++) {
                // getCompoundDrawables returns four entries, matching the four indices in the
                // order table. The first non-null one decides the direction.
                if (drawables[orders[i]] != null) {
                    return orders[i];
                }
            }
            return -1;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's own constructor calls setText before this class's fields are assigned. At
        // that point drawableWidth is 0, so that early adjustForGravity call has no effect.
        super.setText(text, type);
        adjustForGravity();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustForGravity();
    }

    /**
     * 查找复合图片的顺序: 左、上、右、下
     */
    public static class DrawableIndex {
        static int[] indices = new int[]{0, 1, 2, 3};
    }

    public void adjustForGravity() {
        final int direction = getDirection();
        final int originGravity = getGravity();
        // Keeping only the horizontal and vertical gravity bits lets Gravity.CENTER match even
        // when other flags are set.
        final int gravity = originGravity & 0X77;
        switch (direction) {
            case 0:
            case 2:
                final int latestWidth0 = getWidth();
                // Before the first layout the width is 0 and nothing is computed; onSizeChanged
                // calls this again once a size exists.
                if (latestWidth0 == 0) {
                    return;
                }
                if (gravity == Gravity.CENTER) {
                    // Example: width 300, drawable 40, drawablePadding 10 and text 100 leave 150,
                    // so left and right padding become 75 each. Origin padding is not added.
                    final int remainingWidth = getHorizontalRemaining(latestWidth0);
                    setHorizonPadding(remainingWidth / 2);
                } else if ((originGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    if (mode == 1) {
                        //根据文字所处方位来做
                        int hGravity = originGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                        if (hGravity == Gravity.RIGHT) {
                            final int remainingWidth = getHorizontalRemaining(latestWidth0);
                            // With the text on the right, the right padding stays at its origin
                            // value and the left padding takes the rest. For example, 150
                            // remaining with an origin right padding of 20 gives a left padding of
                            // 130.
                            setPaddingLeft(remainingWidth - originPaddingRight);
                        } else if (hGravity == Gravity.LEFT) {
                            final int remainingWidth = getHorizontalRemaining(latestWidth0);
                            setPaddingRight(remainingWidth - originPaddingLeft);
                        }
                    } else {
                        //恢复原内边距
                        paddingLeftValue = originPaddingLeft;
                        paddingRightValue = originPaddingRight;
                        applyPadding();
                    }
                }
                break;
            case 1:
            case 3:
                final int latestHeight0 = getHeight();
                if (latestHeight0 == 0) {
                    return;
                }
                if (gravity == Gravity.CENTER) {
                    // The same split vertically, using the font height. Height 200, drawable 60,
                    // padding 10 and font 30 leave 100, giving 50 at the top and 50 at the bottom.
                    final int remainingHeight = getVerticalRemaining(latestHeight0);
                    setVerticalPadding(remainingHeight/2);
                } else if ((originGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                    if (mode == 1) {
                        //根据文字所处方位来做
                        int vGravity = originGravity & Gravity.VERTICAL_GRAVITY_MASK;
                        if (vGravity == Gravity.TOP) {
                            final int remainingHeight = getVerticalRemaining(latestHeight0);
                            setPaddingBottom(remainingHeight - originPaddingTop);
                        } else if (vGravity == Gravity.BOTTOM) {
                            final int remainingHeight = getVerticalRemaining(latestHeight0);
                            setPaddingTop(remainingHeight - originPaddingBottom);
                        }
                    } else {
                        //剩余空间作为图文间距
                        setCompoundDrawablePadding((int) (latestHeight0 - drawableHeight - getMeasureFontHeight() - originPaddingTop - originPaddingBottom));
                        // The gap set just above equals the height minus the drawable, the font
                        // height and the origin top and bottom padding, e.g. 200 − 60 − 30 − 10 −
                        // 10 = 90. Top and bottom padding then return to their origin values.
                        paddingTopValue = originPaddingTop;
                        paddingBottomValue = originPaddingBottom;
                        applyPadding();
                    }

                }
                break;
        }
    }

    private int getVerticalRemaining(int latestHeight0) {
        // The text height comes from ViewHelper.getFontHeight on the current paint and is
        // truncated to int together with the rest.
        return (int) (latestHeight0 - drawableHeight - drawablePadding - getMeasureFontHeight());
    }

    private float getMeasureFontHeight() {
        return ViewHelper.getFontHeight(getPaint());
    }

    private int getHorizontalRemaining(int latestWidth0) {
        // Text width is measured on the whole current text, so multi-line or wrapped text counts
        // as one line here.
        return latestWidth0 - drawableWidth - drawablePadding - getMeasuredTextWidth();
    }

    private int getMeasuredTextWidth() {
        return ViewHelper.getTextWidth(getPaint(), getText().toString());
    }


    public void setCompoundDrawables(Drawable[] drawables) {
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void setHorizonPadding(int padding) {
        paddingLeftValue = padding;
        paddingRightValue = padding;
        applyPadding();
    }
    public void setVerticalPadding(int padding) {
        paddingTopValue = padding;
        paddingBottomValue = padding;
        applyPadding();
    }

    public void setPaddingLeft(int left) {
        paddingLeftValue = left;
        applyPadding();
    }

    public void setPaddingTop(int top) {
        paddingTopValue = top;
        applyPadding();
    }

    public void setPaddingRight(int right) {
        paddingRightValue = right;
        applyPadding();
    }

    public void setPaddingBottom(int bottom) {
        paddingBottomValue = bottom;
        applyPadding();
    }

    /**
     * Always writes all four working values, so padding set through plain setPadding is
     * overwritten by the next helper call or gravity adjustment.
     */
    public void applyPadding() {
        setPadding(paddingLeftValue, paddingTopValue, paddingRightValue, paddingBottomValue);
    }
}
