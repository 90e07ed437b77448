/*
 * Shrinks a TextView's font so its text fits the view width, and lets it grow back toward the
 * starting size. setText records the previous text, then onTextChanged and onSizeChanged compare
 * against it and call fitTextToWidth, which binary-searches a size between minTextSize and the
 * current size. skipNextFit lets a refit in onTextChanged suppress the next onSizeChanged pass,
 * and onMeasure notes when the width is fixed exactly.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.galvalin.fgame.R;

/**
 * 实现自动缩放的TextView
 */
public class AutoScaleTextView extends TextView {
    /** 尽量贴合容器的宽度 */
    private static final int FIT_EXACT = 0;

    /** 缩小尺寸: 字符数量过多 */
    private static final int FIT_SMALL = 1;

    /** 放大尺寸: 字符数量偏少 */
    private static final int FIT_LARGE = 2;

    /** 出现过的最大宽度 */
    private float maxWidth;

    /** 上次文本 */
    private CharSequence lastText;

    /** 初始文本尺寸 */
    private float originalTextSize;

    /** 当前文本尺寸 */
    private float currentTextSize;

    /** 最小尺寸 */
    private float minTextSize;

    /**
     * 默认为FIT_EXACT: 尽可能的贴合容器
     */
    private int fitState = FIT_EXACT;

    /** 是否跳过下个文本更新 */
    private boolean skipNextFit = false;

    /** 用于测量的画笔 */
    private Paint paint = new Paint();

    /** 整个宽度是否为固定大小 */
    private boolean widthMeasuredExact;

    /** 前次宽度 */
    private float lastWidth;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // minTextSize defaults to 5 px when the attribute is absent.
        final TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView);

        // 最小尺寸初始化
        minTextSize = a.getDimension(0, 5);

        // After recycling, the size the superclass constructor applied from XML is captured as
        // both the original and the current size; later refits reset to it.
        a.recycle();

        // 取得当前尺寸（即初识尺寸）
        originalTextSize = currentTextSize = getTextSize();
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Saved before super.setText, because that call triggers onTextChanged, which compares the
        // new text against lastText.
        lastText = getText();
        super.setText(text, type);
    }

    /**
     * 缺省设置最小尺寸为5
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    /**
     * 缩小字号直到文本适应给定宽度
     */
    private void fitTextToWidth(String text, float availWidth) {
        if (availWidth <= 0 || text == null || text.length() == 0) {
            return;
        }

        // Padding is removed so the search compares against the content width only.
        availWidth = availWidth - getPaddingLeft() - getPaddingRight();
        // A copy is measured so trying sizes leaves the view's own paint untouched.
        paint.set(getPaint());

        // Text that already fits is left alone; this method only shrinks.
        if (paint.measureText(text) <= availWidth) {
            return;
        }

        float hi = getTextSize();
        float lo = minTextSize;

        // The loop halves the range until it is at most half a point, and lo always holds a
        // fitting size or the minimum. A range from 40 down to 5 (35 wide) needs 7 halvings, since
        // 35/128 ≈ 0.27. If nothing fits, lo stays at minTextSize and the text may still overflow.
        final float threshold = 0.5f; // 最大缩放半个点

        // 开始字号查找工作: 二分法
        while((hi - lo) > threshold) {
            float size = (hi + lo)/2;
            paint.setTextSize(size);
            if(paint.measureText(text) > availWidth) {
                hi = size; // Too big
            } else {
                lo = size; // Too small
            }
        }
        // Compared with the size before this fit; the new size then becomes current.
        if (lo < currentTextSize) {
            fitState = FIT_SMALL;
        } else if (lo == currentTextSize) {
            fitState = FIT_EXACT;
        } else {
            fitState = FIT_LARGE;
        }

        currentTextSize = lo;

        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    /**
     * Returns early before layout, before onSizeChanged has recorded a width, or when the text
     * equals lastText. When the width is fixed or MATCH_PARENT and the new text is wider than the
     * view, it shrinks from the current size.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start,
            int lengthBefore, int lengthAfter) {
        // 放缩指定文本

        // 引擎可能会预先递交相的字符序列
        if (getWidth() <= 0 ||
            lastText.equals(text) ||
            maxWidth <= 0) {
            return;
        }

        float textSize = getTextSize();
        paint.set(getPaint());
        float textWidth = paint.measureText(text.toString());

        // 容错: 考虑宽度可能并未固定
        if ((widthMeasuredExact ||
            getLayoutParams().width == LayoutParams.MATCH_PARENT)
                && textWidth > getWidth()) {
            // 通过缩放适应宽度
            fitTextToWidth(text.toString(), getWidth());

        } else if (fitState != FIT_EXACT ||
                (getWidth() != lastWidth
                 || textSize != originalTextSize)) {
            // Otherwise, after any earlier shrink or a width or size change, it resets to the
            // original size so shorter text can grow back, then shrinks again as needed.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            fitTextToWidth(text.toString(), getWidth());
            // 防止重复运行: 触发onSizeChanged()
            skipNextFit = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // 容错处理：已在输入或不同列表
        String text = getText().toString();
        // Proceeds only when the text differs from the last one or the width changed.
        if (!lastText.equals(text) || w != oldw) {
            lastText = text;
        } else {
            return;
        }

        maxWidth = maxWidth < w ? w : maxWidth;
        lastWidth = w;

        // 需要缩小尺寸
        if (oldw > w && !skipNextFit) {
            // A narrower view restarts from the original size, while an equal or wider one refits
            // from the current size; both are skipped right after onTextChanged has refitted.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            fitTextToWidth(text, w);

        } else if (w >= oldw &&
                (!skipNextFit)) {
            fitTextToWidth(text, w);
        }

        skipNextFit = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec)
            == MeasureSpec.EXACTLY) {
            // Once set, this stays true for the life of the view.
            widthMeasuredExact = true;
        }
    }
}
