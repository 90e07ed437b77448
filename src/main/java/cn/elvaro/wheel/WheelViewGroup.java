/*
 * ViewGroup base for wheels that accepts only WheelLayoutParams. Children added without params get
 * full width and wrap-content height, and foreign params are converted keeping only their width
 * and height. Placing the children is left to subclasses through onLayout.
 */
package cn.elvaro.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 滚轮控件的容器基类，子项按 WheelLayoutParams 给出的高度纵向排列
 */
public abstract class WheelViewGroup extends ViewGroup {

    public WheelViewGroup(Context context) {
        super(context);
    }

    public WheelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof WheelLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new WheelLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Any margins or other fields of the incoming params are not carried over.
        return new WheelLayoutParams(p.width, p.height);
    }

    public static class WheelLayoutParams extends ViewGroup.LayoutParams {
        public WheelLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
