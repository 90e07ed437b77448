/*
 * A bordered text view that, when both size attributes are nonzero, gives every compound drawable
 * declared in XML the same fixed bounds. Drawables set later keep whatever bounds their caller
 * gives.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.galvalin.common.widget.BorderTextView;
import cn.galvalin.fgame.R;

/**
 * Description
 * <ul>
 * 带边框的文本视图
 * 可以根据设置的属性指定内嵌图标的宽高
 * </ul>
 *
 */
public class BorderDrawableTextView extends BorderTextView {

    public BorderDrawableTextView(Context context) {
        this(context, null);
    }

    public BorderDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.DrawableTextView);

            // Index 0 is the height and index 1 the width in the DrawableTextView styleable, both
            // in pixels and defaulting to 0.
            int drawableHeight = ta.getDimensionPixelSize(0, 0);
            int drawableWidth = ta.getDimensionPixelSize(1, 0);

            ta.recycle();

            // If either is 0, the drawables keep the bounds the TextView already gave them.
            if (drawableHeight != 0 && drawableWidth != 0) {
                Drawable[] compoundDrawables = getCompoundDrawables();
                for (int i = 0; i < compoundDrawables.length; i++) {
                    if (compoundDrawables[i] == null) {
                        continue;
                    }
                    compoundDrawables[i].setBounds(0, 0, drawableWidth, drawableHeight);
                }
                // Set again so the view takes the new bounds into account.
                setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }
    }
}
