/*
 * An icon-and-label widget. initViews reads styled attributes, builds an ImageView and a TextView
 * in code, and adds the icon first, so it sits above the text in vertical mode or to its left in
 * horizontal mode. Both children mirror the parent's drawable state. The public setters change the
 * label's colour, size and text and the icon after construction.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvalin.fgame.R;

public class TextIconView extends LinearLayout {

    private TextView textView;
    private ImageView iconView;

    public TextIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    private void initViews(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TextIconView,0,0);
        //取出属性值
        Drawable icon = typedArray.getDrawable(3);
        // Defaults when an attribute is absent: tvSize and ivSize 0, text size 12px, black text,
        // margin and padding -1, vertical orientation.
        int tvSize = typedArray.getDimensionPixelSize(5,0);
        int ivSize = typedArray.getDimensionPixelSize(7,0);
        // The default of 12 is used as raw pixels, because getDimensionPixelSize returns its
        // default unconverted.
        int textSize = typedArray.getDimensionPixelSize(0,12);
        int textColor = typedArray.getColor(1, Color.BLACK);
        int margin = typedArray.getDimensionPixelSize(6,-1);
        int padding = typedArray.getDimensionPixelSize(8,-1);
        int orientation = typedArray.getInt(2,LinearLayout.VERTICAL);
        CharSequence text = typedArray.getText(4);
        typedArray.recycle();//释放

        setGravity(Gravity.CENTER);
        //线性布局,用于放置图片和文字
        setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        //建立TextView
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        textView.setTextColor(textColor);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        // Lets pressed or selected state on the whole widget reach the text, so colour state lists
        // follow taps anywhere on the widget.
        textView.setDuplicateParentStateEnabled(true);
        if(text != null)
            textView.setText(text);
        //定义一个布局params
        LinearLayout.LayoutParams params;
        // The margin becomes the gap between icon and text: a top margin on the text in a vertical
        // layout, a left margin in a horizontal one.
        if (orientation == LinearLayout.VERTICAL) {
            params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, 0);

        } else {
            params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, 0, 0);
        }
        // A positive padding attribute replaces the text's height rather than adding space around
        // it. With the default of -1 the height stays WRAP_CONTENT.
        if (padding > 0) {
            params.height = padding;
        }
        textView.setLayoutParams(params);

        //建立ImageView
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setDuplicateParentStateEnabled(true);
        if(icon != null)
            iconView.setImageDrawable(icon);
        // The icon's width comes from ivSize and its height from tvSize. With either left at 0 the
        // icon takes no space.
        LayoutParams params2 = new LayoutParams(
                ivSize, tvSize);
        iconView.setLayoutParams(params2);

        addView(iconView);
        addView(textView);
    }

    /**
     * 设置文字颜色
     * @param color
     */
    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    /**
     * 设置文字大小
     * @param size
     */
    public void setTextSize(float size){
        // The size is in pixels, unlike TextView.setTextSize(float), which takes sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置文字
     * @param text
     */
    public void setText(CharSequence text){
        textView.setText(text);
    }
    /**
     * 设置图标
     * @param icon
     */
    public void setIcon(Drawable icon){
        iconView.setImageDrawable(icon);
    }
}
