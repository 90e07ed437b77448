/*
 * Draws a vertical index bar: a search icon scaled to the letter text size, then a column of
 * letters, all centred horizontally and vertically. Touches are turned into an index from the y
 * position, where 0 means the icon (reported as "0") and n means letter n-1. The listener hears
 * only changes of index, plus onTouchEnd on release or cancel. onDraw computes letterStartY and
 * onTouchEvent reads it, so touches map correctly only after a draw. The icon bitmap is recycled
 * on detach and rebuilt on attach.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.fgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母表定位Bar
 */
public class AlphabetBar extends View {

    public static interface OnAlphabetTouchListener {
        void onLetterSelected(String letter);
        void onTouchEnd();
    }

    /**
     * Notified from onSizeChanged with the new and old sizes.
     */
    private OnSizeChangedListener onSizeChangedListener;
    public static interface OnSizeChangedListener{
        void onSizeChanged(int w, int h, int oldW, int oldH);
    }

    /** 字母列表 */
    private List<String> letters = new ArrayList<String>();

    /** 文本画笔 */
    private TextPaint letterPaint;

    /** 起始字母显示Y坐标 */
    private int letterStartY;

    /** 字母高度 */
    private int letterHeight;

    /** 标志位: 度量值是否已计算 */
    private boolean metricsReady = false;

    /** 当前所选的字母索引 */
    private int selectedIndex = -1;

    /** 事件监听器 */
    private OnAlphabetTouchListener touchListener;

    /** 用于定位的图标Bitmap */
    private Bitmap searchIcon;

	public AlphabetBar(Context context) {
		this(context, null);
	}

	public AlphabetBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 使用字母栏中的属性初始化
        TypedArray ta =
            context.obtainStyledAttributes(attrs, R.styleable.AlphabetBar);
        // When the attributes are absent the text size defaults to 12 px and the colour to black.
        int letterTextSize =
            ta.getDimensionPixelSize(1, 12);
        int letterTextColor =
            ta.getColor(0, Color.BLACK);

        letterPaint = new TextPaint();
        letterPaint.setAntiAlias(true);
        letterPaint.setTextSize(letterTextSize);
        letterPaint.setColor(letterTextColor);

        ta.recycle();

        // Each row is a fixed 15 dp whatever the text size.
        letterHeight = DensityUtil.dp2px(context, 15);

        // 搜索图标
        createSearchIcon();

        // 设置可单击
        setClickable(true);
    }

    private void createSearchIcon() {
        float letterTextSize = letterPaint.getTextSize();
        Bitmap oriBmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_search_small);
        int oriWidth = oriBmp.getWidth();
        int oriHeight = oriBmp.getHeight();

        // 计算缩放比: 缩放到字母字号大小
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so the icon becomes a square the size of the
        // text: a 48×32 bitmap at text size 24 scales by 0.5 and 0.75 to 24×24.
        matrix.postScale(letterTextSize / oriWidth,
                letterTextSize / oriHeight);
        searchIcon = Bitmap.createBitmap(oriBmp, 0, 0, oriWidth,
                oriHeight, matrix, true);
    }

    public void setOnAlphabetTouchListener(OnAlphabetTouchListener listener) {
        touchListener = listener;
    }
    
    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
    	this.onSizeChangedListener = onSizeChangedListener;
    }

    /**
     * 设置可用的字母列表
     */
    public void setLetters(List<String> letters) {
        // Copies the given letters, so later changes to the caller's list do not show until
        // setLetters is called again.
        this.letters.clear();
        this.letters.addAll(letters);
        invalidate();
    }

    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

        int vw = getWidth();

        if (!metricsReady) {
            int top = getPaddingTop();

            // 计算字母显示的起始位置(居中显示)
            Paint.FontMetricsInt fontMetrics = letterPaint.getFontMetricsInt();
            double ascent = 0.5 * (letterHeight -
                    (fontMetrics.bottom - fontMetrics.top)) - fontMetrics.top;

            letterStartY = (int) (top + ascent);

            metricsReady = false;
        }
        
        // Centres the letter column by taking the free height minus (count - 1) rows and halving
        // it: height 400, no padding, 10 letters and 30 px rows give (400 - 270) / 2 = 65.
        letterStartY = (getHeight() - getPaddingTop() - getPaddingBottom()
                - (letters.size() - 1) * letterHeight) / 2;

        // 绘制搜索图标
        int searchX = (int) (0.5 * (vw - searchIcon.getWidth()));
        // The icon's bottom edge sits at that y, 65 in the example, above the first letter.
        canvas.drawBitmap(searchIcon, searchX, letterStartY - searchIcon.getHeight(), letterPaint);

        // The first letter baseline moves one row down, 65 + 30 = 95, and this value stays in
        // letterStartY for touch mapping.
        letterStartY += letterHeight;

        // 绘制文本
        for (int i = 0; i < letters.size(); i ++) {
            String letter = String.valueOf(letters.get(i));

            float textWidth = letterPaint.measureText(letter);

            // Each letter is centred on its own measured width.
            int drawX = (int) (0.5 * (vw - textWidth));
            canvas.drawText(letter, drawX, letterStartY + i * letterHeight, letterPaint);
        }
	}
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    	// Returns true even when super does not, so this view keeps receiving the rest of the
    	// gesture.
    	super.dispatchTouchEvent(event);
    	
    	// 始终消费触摸事件
    	return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN :
            case MotionEvent.ACTION_MOVE : {
                float y = event.getY();

                // The icon row is taken to start two rows above the first letter baseline. With
                // letterStartY 95 and 30 px rows the origin is 35: y 50 gives index 0 (the icon)
                // and y 70 gives 1 (the first letter). The int cast truncates toward zero, so y 20
                // also gives 0.
                int startY = letterStartY;

                // 计算索引: 注意存在搜索图标
                int index = (int) ((y - (startY - letterHeight * 2)) / letterHeight);

                // Indexes 0 to letters.size() are valid, counting the icon; repeating the current
                // index sends nothing.
                if (selectedIndex != index && index >= 0
                        && index < letters.size() + 1) {

                    selectedIndex = index;
                    // 回调
                    if (touchListener != null) {
                        if (index == 0) {
                            touchListener.onLetterSelected("0");
                        } else {
                            touchListener.onLetterSelected(
                                    letters.get(index - 1));
                        }
                    }
                }
            } break;
            case MotionEvent.ACTION_CANCEL :
            case MotionEvent.ACTION_UP : {
                // Reset so the next touch reports its letter even if it is the same one.
                selectedIndex = -1;
                if (touchListener != null) {
                    touchListener.onTouchEnd();
                }
            } break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(onSizeChangedListener != null){
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 重新创建搜索图标
        if (searchIcon == null) {
            // Rebuilt here after a detach recycled it, since onDraw draws the icon
            // unconditionally.
            createSearchIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // 回收搜索图标
        if (searchIcon != null) {
            // Recycling frees the pixel memory, and nulling the field is what lets
            // onAttachedToWindow recreate it.
            searchIcon.recycle();
            searchIcon = null;
        }
    }
}
