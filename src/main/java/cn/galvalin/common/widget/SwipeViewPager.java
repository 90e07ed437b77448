/*
 * ViewPager subclass that only passes both constructors through, so it behaves like ViewPager and
 * can be used from layout XML.
 */
package cn.galvalin.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可左右滑动翻页的ViewPager（布局中使用）
 */
public class SwipeViewPager extends ViewPager {

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
