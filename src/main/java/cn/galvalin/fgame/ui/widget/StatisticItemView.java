/*
 * A bordered tile made of an icon, a tag text and a value text. Every constructor ends in
 * initView. initView inflates the merged layout into this view, binds the three children, reads
 * the icon and tag from XML attributes, and sets a right-side border inset from the top and
 * bottom. The value is set later through setValueTxt or getValueTextView.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.widget.BorderRelativeLayout;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

/**
 * 由图标、标签和数值组成的统计项控件
 */
public class StatisticItemView extends BorderRelativeLayout {

    @Bind(R.id.diamond_icon_iv) ImageView mIvDiamondIcon;
    @Bind(R.id.tag_tv) TextView mTvTag;
    @Bind(R.id.value_tv) TextView mTvValue;

    public StatisticItemView(Context context) {
        this(context, null);
    }

    public StatisticItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating into this view must come before binding, because the bound ids exist only in
        // the inflated layout.
        View contentView = ResourceUtil.inflateViewWithParent(R.layout.merge_statistics_item, this, true);
        ButterKnife.bind(this, contentView);

        setGravity(Gravity.CENTER);
        // These defaults remain when the view is built from code with no attributes.
        int iconId = 0;
        String text = "";
        TypedArray a;
        if (null != attrs && (a = context.obtainStyledAttributes(attrs,
                R.styleable.StatisticItemView)) != null) {
            // Index 0 is the icon and index 1 the tag text, in the order of
            // R.styleable.StatisticItemView. getString returns null when the attribute is
            // absent, which replaces the empty default.
            iconId = a.getResourceId(0, 0);
            text = a.getString(1);
            a.recycle();
        }
        // With the default of 0, setImageResource leaves the icon without a drawable.
        mIvDiamondIcon.setImageResource(iconId);
        TextViews.setText(mTvTag, text);
        // The bottom border is hidden and the right one shown; the 7dp top and bottom insets are
        // converted to pixels for the screen density.
        setBottomVisible(false);
        setRightVisible(true);
        setBorderMarginTop(DensityUtil.dp2px(context, 7));
        setBorderMarginBottom(DensityUtil.dp2px(context, 7));
        setBorderColor(ResourceUtil.getColor(R.color.line1_yellow));
        // The width of 2 is used as given and is not converted from dp.
        setBorderWidth(2);
    }

    public TextView getValueTextView() {
        return mTvValue;
    }

    public void setValueTxt(String txt) {
        TextViews.setText(mTvValue, txt);
    }
}
