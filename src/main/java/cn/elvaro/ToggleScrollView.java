/*
 * Makes a ScrollView whose scrolling can be switched off at run time: while canScroll is false it
 * neither intercepts nor handles touches.
 */
package cn.elvaro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ToggleScrollView extends ScrollView {
    private boolean canScroll = true;

    public ToggleScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setCanScroll(boolean scroll) {
        canScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture to the children, and onTouchEvent returning
        // false passes unhandled touches back up to the parent.
        return canScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll ? super.onTouchEvent(ev) : false;
    }
}
