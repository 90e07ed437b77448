/*
 * Vertical wheel picker that builds one child per adapter item, stacks the children at a fixed row
 * height and scrolls its own content so the chosen item sits in the middle. Finger moves set the
 * scroll offset directly. On release, a fast enough swipe becomes a Scroller fling; otherwise
 * settle snaps to the nearest item. computeScroll drives the fling and snap animations and calls
 * settle once the scroller stops, and settle updates selectedPosition and fires only when the
 * index changes. The scrolling and touching flags let computeScroll and onLayout tell a finished
 * gesture from one still in progress.
 */
package cn.elvaro.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

/**
 * 纵向滚动的滚轮选择器。每个适配器项是一个子项（tag 为其序号），选中项居中；
 * 手指抬起或惯性滚动结束后停在最近的一项并通知选中监听
 */
public class WheelView extends WheelAdapterView<SpinnerAdapter> {
    /**
     * Number of rows the wheel asks for in height when the parent leaves height open; with the
     * 40dp default row that is 200dp.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    /**
     * Row height in px. Scroll offset i * itemHeight centres item i, and setAdapter replaces this
     * value with any positive fixed height found in a child's layout params, so the last such
     * child wins.
     */
    private int itemHeight;
    /**
     * When true, the scroll range gains one extra row beyond each end, and settle wraps the
     * nearest index back into 0..count-1.
     */
    private boolean scrollCycle;
    /**
     * True from touch-down until settle finds the content aligned; while it is set, onLayout
     * leaves the scroll offset alone.
     */
    private boolean scrolling;
    /**
     * True only between touch-down and up or cancel, so computeScroll does not settle while a
     * finger is still dragging.
     */
    private boolean touching;
    /**
     * Y of the previous touch event, used to turn each move into a scroll delta.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // Default row height is 40dp times the display density, truncated; at density 3 this is
        // 120px.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 循环滚动时越过首尾的位置回绕到另一端
     */
    public void setScrollCycle(boolean cycle) {
        scrollCycle = cycle;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        // Old children and any running animation are dropped, and the view returns to item 0
        // without notifying the listener.
        removeAllViews();
        scroller.forceFinished(true);
        scrolling = false;
        selectedPosition = 0;
        scrollTo(0, 0);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            // The tag records the child's adapter position.
            child.setTag(i);
            // Only a positive fixed height counts; MATCH_PARENT and WRAP_CONTENT are negative and
            // are ignored.
            if (child.getLayoutParams() != null && child.getLayoutParams().height > 0) {
                itemHeight = child.getLayoutParams().height;
            }
            addView(child);
        }
        requestLayout();
    }

    public void setSelection(int position, boolean animate) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Out-of-range positions are clamped: 7 with 5 items selects 4, and any negative value
        // selects 0.
        selectedPosition = Math.max(0, Math.min(position, count - 1));
        scroller.forceFinished(true);
        scrolling = false;
        if (animate) {
            // Scrolls from the current offset to the target over 200ms, drawn through
            // computeScroll. Because scrolling is false, the end of this animation does not call
            // settle.
            scroller.startScroll(0, getScrollY(), 0, selectedPosition * itemHeight - getScrollY(), 200);
            invalidate();
        } else {
            scrollTo(0, selectedPosition * itemHeight);
        }
        // The listener is told at once, even before an animation ends or when the position did not
        // change.
        fireSelected();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The preferred height is VISIBLE_ITEMS rows. It is used as is when height is unspecified,
        // capped by the limit under AT_MOST, and ignored under EXACTLY.
        int wanted = itemHeight * VISIBLE_ITEMS;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = wanted;
        } else if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(height, wanted);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly the wheel's width and one row height, whatever it asked
            // for.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 第 i 项的顶部偏移半个控件高度，滚动 i * itemHeight 时它正好居中
        int top = (b - t - itemHeight) / 2;
        // Example: a height of 200 and a row of 40 give top 80. Item 2 spans 160..200, and at
        // scroll 80 its centre, 180, is the view's centre.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, top + i * itemHeight, r - l, top + (i + 1) * itemHeight);
        }
        // The offset snaps back to the selected row only when idle, so a relayout during a drag or
        // animation does not make the content jump.
        if (!scrolling && scroller.isFinished()) {
            scrollTo(0, selectedPosition * itemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count == 0) {
            // With no items, touches are not consumed.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // Scroll limits are 0 to (count-1) rows normally. In cycle mode there is one extra row at
        // each end: 5 items of 40px allow -40..200.
        int minY = scrollCycle ? -itemHeight : 0;
        int maxY = (scrollCycle ? count : count - 1) * itemHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                touching = true;
                scrolling = true;
                if (getParent() != null) {
                    // Stops parent containers from taking over the gesture once the finger is down
                    // on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises scrollY, so the content follows the finger; the
                // result is clamped to the limits.
                int y = getScrollY() + (int) (lastY - event.getY());
                scrollTo(0, Math.max(minY, Math.min(y, maxY)));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Velocity is in px per second. The tracker is recycled here, so each gesture
                // obtains a new one.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because the scroll offset moves opposite to the finger.
                    // The fling stays inside the same limits, and computeScroll calls settle when
                    // it ends.
                    scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, minY, maxY);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its position is applied and another frame is requested. After
        // it stops, a gesture that ended without alignment is settled.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        } else if (scrolling && !touching) {
            settle();
        }
    }

    /**
     * 停到最近的一项；已对齐时结束滚动并在选中项变化时通知
     */
    private void settle() {
        int count = getCount();
        if (count == 0) {
            scrolling = false;
            return;
        }
        // Nearest row by rounding: scrollY 70 with a row of 40 gives round(1.75) = 2, so the
        // target is 80.
        int index = Math.round(getScrollY() / (float) itemHeight);
        if (scrollCycle) {
            // Wraps the index into range, so -1 with 5 items becomes 4 and 5 becomes 0; the target
            // then lies at the other end, more than a row away.
            index = (index % count + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        int target = index * itemHeight;
        // A target a full row or more away, which happens after wrapping, is jumped to directly. A
        // nearer one is animated over 200ms, and settle runs again from computeScroll when that
        // animation ends.
        if (Math.abs(getScrollY() - target) >= itemHeight) {
            scrollTo(0, target);
        } else if (getScrollY() != target) {
            scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 200);
            invalidate();
            return;
        }
        // Reached only when aligned; the listener hears of it only if the index changed.
        scrolling = false;
        if (index != selectedPosition) {
            selectedPosition = index;
            fireSelected();
        }
    }
}
