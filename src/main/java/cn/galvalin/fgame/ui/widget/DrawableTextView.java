/*
 * A TextView that forces every compound drawable to one width and height taken from attributes.
 * The constructor reads the sizes and resizes the drawables declared in XML, and the
 * setCompoundDrawables override applies the same bounds to any drawables set later, so both paths
 * stay consistent.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.galvalin.fgame.R;

/**
 * Description
 * <ul>
 * 这个文件主要完成了根据资源文件中的属性配置
 * 为内嵌的图标指定正确的大小显示的方式。
 * </ul>
 *
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.DrawableTextView);

            drawableHeight = ta.getDimensionPixelSize(0, 0);
            drawableWidth = ta.getDimensionPixelSize(1, 0);

            ta.recycle();

            // Both sizes must be nonzero to resize here; the call below goes through the override,
            // which applies the same bounds once more.
            if (drawableHeight != 0 && drawableWidth != 0) {
                Drawable[] compoundDrawables = getCompoundDrawables();
                for (int i = 0; i < compoundDrawables.length; i++) {
                    if (compoundDrawables[i] == null) {
                        continue;
                    }
                    compoundDrawables[i].setBounds(0, 0, drawableWidth, drawableHeight);
                }
                setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }
    }

    /**
     * Both stay 0 until the constructor reads them, so any earlier call to the override gives
     * empty bounds, as does every call when no size attributes were set.
     */
    private int drawableWidth;
    private int drawableHeight;

    /**
     * 重写指定自定义的大小
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each non-null drawable gets the fixed size with its top-left corner at 0, 0; null sides
        // are passed through unchanged.
        if (left != null) {
            left.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
