/*
 * Draws a radio-button tab by hand: an icon centred horizontally, its label below it, and near the
 * top either a text badge or a plain dot. The constructor reads the icon and its size from
 * CompoundButton attributes and the badge look from IconTabItem attributes, then swaps the real
 * button drawable for an empty one. onDraw does not call the RadioButton's own drawing, so icon,
 * label and badge all come from the code here. A non-empty tip text takes precedence over the dot.
 */
package cn.galvalin.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import cn.galvalin.common.R;
import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewHelper;

/**
 * 带图标,文字,以及顶部提示小红点或者数字或者文字的tab
 */
public class IconTabItem extends RadioButton {

    private Paint fillPaint;
    /**
     * Paint for the badge text only; the label uses the view's own paint.
     */
    private TextPaint textPaint;

    public IconTabItem(Context context) {
        // Delegates with null attributes, so the fallback values in the next constructor apply.
        this(context, null);
    }

    public IconTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
        // The icon comes from android:button; a width or height of 0 makes onDraw use the
        // drawable's intrinsic size instead.
        iconDrawable = a.getDrawable(R.styleable.CompoundButton_android_button);
        drawableWidth = a.getDimensionPixelSize(R.styleable.CompoundButton_drawableWidth, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.CompoundButton_drawableHeight, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, R.styleable.IconTabItem, 0, 0);
        tipBackgroundColor = a.getColor(R.styleable.IconTabItem_TipBackgroundColor, 0xFFF14949);
        tipTextColor = a.getColor(R.styleable.IconTabItem_TipTextColor, 0xFFFFFFFF);
        tipTextSize = a.getDimensionPixelSize(R.styleable.IconTabItem_TipTextSize, DensityUtil.dp2px(context, 10));
        tipDotRadius = a.getDimensionPixelSize(R.styleable.IconTabItem_TipDotRadius, DensityUtil.dp2px(context, 4));
        textDotRadius = a.getDimensionPixelSize(R.styleable.IconTabItem_TextDotRadius, DensityUtil.dp2px(context, 8));
        drawableLabelGap = a.getDimensionPixelSize(R.styleable.IconTabItem_DrawableLableGap, DensityUtil.dp2px(context, 1));
        tipTextDotTopMargin = a.getDimensionPixelSize(R.styleable.IconTabItem_TipTextDotTopMargin, DensityUtil.dp2px(context, 5));
        tipTextDotRightMargin = a.getDimensionPixelSize(R.styleable.IconTabItem_TipTextDotRightMargin, DensityUtil.dp2px(context, 5));
        tipDotTopMargin = a.getDimensionPixelSize(R.styleable.IconTabItem_TipDotTopMargin, DensityUtil.dp2px(context, 8));
        tipDotRightMargin = a.getDimensionPixelSize(R.styleable.IconTabItem_TipDotRightMargin, DensityUtil.dp2px(context, 8));
        dotOvalPadding = a.getDimensionPixelSize(R.styleable.IconTabItem_DotOvalPadding, DensityUtil.dp2px(getContext(), 2));
        a.recycle();

        // Hides the RadioButton's own button image, since the icon read above is drawn in onDraw
        // instead.
        setButtonDrawable(R.drawable.empty_drawable);

        fillPaint = new Paint();
        fillPaint.setColor(tipBackgroundColor);
        fillPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(tipTextColor);
        textPaint.setTextSize(tipTextSize);
        textPaint.setAntiAlias(true);
    }

    private Drawable iconDrawable;

    /**
     * 提示我的小红点
     */
    private boolean hasTip;

    /**
     * 提示我的文字
     */
    private String tipText;

    private RectF tipRect = new RectF();

    private int drawableWidth;
    private int drawableHeight;
    private int tipBackgroundColor;
    private int tipTextColor;
    private int tipTextSize;
    private int tipDotRadius;
    private int textDotRadius;
    private int drawableLabelGap;
    /**
     * 带文字的小红点margin-top
     */
    private int tipTextDotTopMargin;
    /**
     * 带文字的小红点margin-right
     */
    private int tipTextDotRightMargin;
    /**
     * 点点点margin-top
     */
    private int tipDotTopMargin;
    /**
     * 点点点margin-right
     */
    private int tipDotRightMargin;
    /**
     * 带文字的小红点, 文字距离四周的间距
     */
    private int dotOvalPadding;

    /**
     * Takes effect on the next draw; it also moves the badge and dot, whose x position is derived
     * from this value.
     */
    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public void setIconDrawable(int iconId) {

        iconDrawable = getResources().getDrawable(iconId);
        invalidate();
    }

    /**
     * @param hasTip true显示小红点, false则不显示
     */
    public void setHasTip(boolean hasTip) {
        if (this.hasTip == hasTip) {
            return;
        }
        this.hasTip = hasTip;
        invalidate();
    }

    public void setTipText(String tipText) {
        // The == test covers both being null or the same instance and equals covers equal text, so
        // an unchanged value causes no repaint.
        if (this.tipText == tipText || (this.tipText != null && this.tipText.equals(tipText))) {
            return;
        }
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // left, top, right and bottom end up as the icon bounds; with no icon they stay 0, so the
        // label is drawn drawableLabelGap below the top.
        int width = getWidth();
        int height = getHeight();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        CharSequence text = getText();
        // This local is the view's own label paint and shadows the textPaint field, which the
        // badge code reaches through this.textPaint.
        TextPaint textPaint = getPaint();
        float fontHeight = ViewHelper.getFontHeight(textPaint);
        boolean emptyText = text == null || text.length() == 0;

        int[] drawableState = getDrawableState();
        Drawable drawable = iconDrawable;
        if (drawable != null) {
            drawable.setState(drawableState);
            // The icon plus, when there is a label, the font height and gap form one block placed
            // by the vertical gravity; with height 56, icon 24, font height 14 and gap 2, centre
            // gives top (56 - 24 - 14 - 2) / 2 = 8 and bottom gives 16.
            int iconHeight = drawableHeight == 0 ? iconDrawable.getIntrinsicHeight() : drawableHeight;
            int iconWidth;
            switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    if (emptyText) {
                        top = (height - iconHeight) / 2;
                    } else {
                        top = (int) ((height - iconHeight - fontHeight - drawableLabelGap) / 2);
                    }
                    break;
                case Gravity.BOTTOM:
                    if (emptyText) {
                        top = height - iconHeight;
                    } else {
                        top = (int) (height - iconHeight - fontHeight - drawableLabelGap);
                    }
                    break;
                default:
                    top = 0;
                    break;
            }

            iconWidth = drawableWidth == 0 ? iconDrawable.getIntrinsicWidth() : drawableWidth;
            left = (width - iconWidth) / 2;
            right = left + iconWidth;
            bottom = top + iconHeight;
            iconDrawable.setBounds(left, top, right, bottom);
            iconDrawable.draw(canvas);
        }

        if (!emptyText) {
            ColorStateList textColor = getTextColors();
            // Picks the label colour for the current state, so a checked tab can show a different
            // colour.
            int currentTextColor = textColor.getColorForState(drawableState, textColor.getDefaultColor());
            textPaint.setColor(currentTextColor);
            String t = text.toString();
            // Subtracting the negative font-metrics top puts the top of the text drawableLabelGap
            // below the icon's bottom edge.
            canvas.drawText(t, (width - ViewHelper.getTextWidth(textPaint, t)) / 2, (int) (bottom + drawableLabelGap - textPaint.getFontMetrics().top), textPaint);
        }

        // 绘制带文字的小红点
        if (!TextUtils.isEmpty(this.tipText)) {
            float textWidth = this.textPaint.measureText(this.tipText);

            int right_ = this.tipTextDotRightMargin;
            int top_ = this.tipTextDotTopMargin;
            int height_ = textDotRadius * 2;
            Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
            int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            // Baseline that centres the text in a badge 2 × textDotRadius high, starting at the
            // top margin; e.g. badge height 32, text height 28, margin 5 and metrics top -22 give
            // 2 + 5 + 22 = 29.
            float textY = (int) ((height_ - textHeight) * 0.5 + top_ - fontMetricsInt.top);

            // Text narrower than the badge height fits in a circle; wider text gets a rounded box
            // that grows with it.
            if (textWidth < height_) {
                // x is half of drawableWidth right of the view centre, plus the right margin and
                // tipDotRadius; drawableWidth stays 0 when the intrinsic icon size is used.
                float centerX = right_ + (drawableWidth + width) * 0.5f + tipDotRadius;
                float centerY = top_ + textDotRadius;
                canvas.drawCircle(centerX, centerY, textDotRadius, fillPaint);
                canvas.drawText(this.tipText, centerX - textWidth * 0.5f, textY, this.textPaint);
            } else {
                // The box is the text width plus dotOvalPadding on each side, its left edge half
                // the text width right of centre plus the margin; with width 100, text 20, margin
                // 5 and padding 4 it spans 65 to 93 and the text starts at 69.
                int width_ = (int) (dotOvalPadding * 2 + textWidth);

                tipRect.left = right_ + (width + textWidth) * 0.5f;
                tipRect.right = tipRect.left + width_;
                tipRect.top = top_;
                tipRect.bottom = tipRect.top + height_;

                // A corner radius of textDotRadius, half the box height, makes both ends fully
                // round.
                canvas.drawRoundRect(tipRect, textDotRadius, textDotRadius, fillPaint);

                float textX = tipRect.left + (width_ - textWidth) * 0.5f;
                canvas.drawText(this.tipText, textX, textY, this.textPaint);
            }
        } else if (this.hasTip) {
            int right_ = this.tipDotRightMargin;
            int top_ = this.tipDotTopMargin;

            // The plain dot uses the same horizontal rule as the small badge, with its own margins
            // and tipDotRadius.
            float x = right_ + (drawableWidth + width) * 0.5f + tipDotRadius;
            float y = top_ + tipDotRadius;
            canvas.drawCircle(x, y, tipDotRadius, fillPaint);

        }
    }

}
