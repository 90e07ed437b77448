/*
 * A bordered row whose background and bottom divider depend on its place in a grouped list.
 * setPositionBackground chooses the top, middle, bottom or single background for positions 0 to 3,
 * and any other position changes nothing.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.widget.BorderLinearLayout;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;

public class PosBorderLinearLayout extends BorderLinearLayout {
    public PosBorderLinearLayout(Context context) {
        super(context);
    }

    public PosBorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosBorderLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPositionBackground(int position) {
        // Top and middle rows get the inset bottom line from captureSize. Bottom and single rows
        // hide it, since no row follows them.
        switch (position) {
            case 0:
                captureSize();
                setBackgroundResource(R.drawable.bg2_custom_item_top);
                break;
            case 1:
                captureSize();
                setBackgroundResource(R.drawable.bg2_custom_item_middle);
                break;
            case 2:
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg2_custom_item_bottom);
                break;
            case 3:
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg2_custom_item_single);
                break;
        }
    }

    protected void captureSize() {
        setBottomVisible(true);
        // The result of DensityUtil.dp2px for 15, taken with the application context, is used as
        // both the left and the right inset of the line.
        int m = DensityUtil.dp2px(GameApplication.getGameApp(), 15);
        setBorderMarginLeft(m);
        setBorderMarginRight(m);
        setLineColor(ResourceUtil.getColor(R.color.line4));
        setLineWidth(2);
    }
}
