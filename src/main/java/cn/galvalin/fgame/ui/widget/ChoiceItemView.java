/*
 * A fixed-height row for a choice list. init inflates dialog_item_choice into the view itself and
 * sizes it to full width by 45dp. setBackground then picks the margins, a bottom divider and a
 * background drawable from the row's place in its group: 0 top, 1 middle, 2 bottom, 3 alone. The
 * row has no margins until setBackground is called.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.widget.BorderLinearLayout;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;

public class ChoiceItemView extends BorderLinearLayout {

    private Context context;

    public ChoiceItemView(Context context) {
        this(context,null);
    }

    public ChoiceItemView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public ChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        this.context = context;
        ResourceUtil.inflateViewWithParent(R.layout.dialog_item_choice, this, true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context,45));
        setLayoutParams(params);
    }

    /**
     * Values outside 0–3 still replace the layout params through setMargins, but they leave the
     * background and divider untouched. Rows of type 0 and 1 turn the bottom line on; types 2 and
     * 3 end a group and turn it off.
     */
    public void setBackground(int modelConstants){
        setMargins(modelConstants);
        switch (modelConstants) {
            case 0://上方组
                captureSize();
                setBackgroundResource(R.drawable.bg_white_custom_item_top);
                break;
            case 1://中间组
                captureSize();
                setBackgroundResource(R.drawable.bg_white_custom_item_middle);
                break;
            case 2://底部组
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg_white_custom_item_bottom);
                break;
            case 3://单独一组
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg_white_custom_item_single);
                break;
        }
    }

    private void setMargins(int modelConstants){
        // Builds new params instead of editing the current ones, so any params a parent assigned
        // are replaced by MATCH_PARENT by 45dp. With a margin of 16px, a single row gets 16px on
        // all four sides, while grouped rows get 16px left and right only and so stack with no
        // vertical gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context,45));
        int margins = ResourceUtil.getDimensionPixelSize(
                R.dimen.app_margin_left);
        if (modelConstants == 3){
            params.setMargins(margins, margins, margins, margins);
        }else {
            params.setMargins(margins, 0, margins, 0);
        }

        setLayoutParams(params);
    }
    protected void captureSize() {
        // Used by rows that have a row below them: it turns the bottom line on with colour line4
        // and width 2.
        setBottomVisible(true);
        setLineColor(ResourceUtil.getColor(R.color.line4));
        setLineWidth(2);
    }
}
