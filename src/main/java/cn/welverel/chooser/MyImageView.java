/*
 * ImageView that records its measured width and height after each measure pass into a Point read
 * back through getPoint. The same Point object is returned every time, so holders of it see later
 * measurements, and it reads 0 by 0 before the first pass.
 */
package cn.welverel.chooser;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <p/>
 * <b>Description:</b> 自定义的图片控件
 */
public class MyImageView extends ImageView
{
    private Point size = new Point();

    public MyImageView(Context context)
    {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int imageWidth = getMeasuredWidth();
        int imageHeight = getMeasuredHeight();
        size.x = imageWidth;
        size.y = imageHeight;
    }

    public Point getPoint()
    {
        return size;
    }

}
