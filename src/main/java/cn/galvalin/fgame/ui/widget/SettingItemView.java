/*
 * A settings row made of a logo, a title, an optional arrow, a value text and a tips badge.
 * Construction inflates merge_setting_item into the row, binds the child fields with ButterKnife,
 * and then applies styled attributes. These include a background drawable and bottom divider
 * chosen by the row's place in its group. The value and tips texts live in ViewStubs that are
 * inflated on first use and then cached in valueView and tipsView for later calls. In the layout
 * editor nothing is inflated or bound.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.widget.BorderRelativeLayout;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

/**
 * 设置项,包含logo、标题名、箭头、值和提示
 */
public class SettingItemView extends BorderRelativeLayout {

    private Context context;
    @Bind(R.id.logo_iv)
    ImageView mIvLogo;
    @Bind(R.id.name_tv)
    TextView mTvName;
    @Bind(R.id.arrow_iv)
    ImageView mIvArrow;
    @Bind(R.id.value_vs)
    ViewStub mVsValue;
    @Bind(R.id.tips_vs)
    ViewStub mVsTips;

    private TextView valueView;
    private TextView tipsView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In edit mode no children are inflated, so every bound field stays null.
        if (!this.isInEditMode()) {
            initAttributes(context, attrs, defStyle);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        View rootView = ResourceUtil.inflateViewWithParent(R.layout.merge_setting_item, this, true);
        ButterKnife.bind(this, rootView);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            if (ta != null) {
                // 1 selects the bg1 drawables. Any other value from attribute 4 selects bg2.
                int backgroundType = 1;
                if (ta.hasValue(0)) {//logo
                    int logoId = ta.getResourceId(0, 0);
                    mIvLogo.setImageResource(logoId);
                }
                if (ta.hasValue(1)) {//标题名
                    String titleString = ta.getString(1);
                    TextViews.setText(mTvName, titleString);
                }
                // Read before the value attribute below, so updateValueText already knows whether
                // the arrow is hidden when it first inflates the value text.
                if (ta.hasValue(3)) {//后面是否显示箭头
                    arrowVisible = ta.getBoolean(3, true);
                    mIvArrow.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
                }
                if (ta.hasValue(2)) {//右侧内容
                    String value = ta.getString(2);
                    updateValueText(value);
                }
                if (ta.hasValue(4)) {//背景色彩
                    backgroundType = ta.getInt(4, 1);
                }
                // Without attribute 5 no background or divider is set, and values outside 0–3 set
                // nothing either. Types 0 and 1 get the inset bottom line; types 2 and 3 hide it.
                if (ta.hasValue(5)) {
                    int type = ta.getInt(5, 1);
                    switch (type) {
                        case 0://上方组
                            captureSize();
                            setBackgroundResource(backgroundType == 1 ? R.drawable.bg1_custom_item_top : R.drawable.bg2_custom_item_top);
                            break;
                        case 1://中间组
                            captureSize();
                            setBackgroundResource(backgroundType == 1 ? R.drawable.bg1_custom_item_middle : R.drawable.bg2_custom_item_middle);
                            break;
                        case 2://底部组
                            setBottomVisible(false);
                            setBackgroundResource(backgroundType == 1 ? R.drawable.bg1_custom_item_bottom : R.drawable.bg2_custom_item_bottom);
                            break;
                        case 3://单独一组
                            setBottomVisible(false);
                            setBackgroundResource(backgroundType == 1 ? R.drawable.bg1_custom_item_single : R.drawable.bg2_custom_item_single);
                            break;
                    }
                }
                ta.recycle();
            }
        }
    }

    private void updateValueText(String value) {
        // ViewStub.inflate may be called only once, because the stub replaces itself in its
        // parent. Caching the result in valueView keeps every later update away from the stub.
        if (valueView == null && mVsValue != null) {
            valueView = (TextView) ButterKnife.findById(mVsValue.inflate(), R.id.value_tv);
        }
        if (valueView != null) {
            // When the arrow is hidden, the value text's padding is cleared to zero on every
            // update.
            if (!arrowVisible) {
                valueView.setPadding(0, 0, 0, 0);
            }
            TextViews.setText(valueView, value);
        }

    }

    /**
     * Bottom line inset by the app's left and right padding, colour line4, width 2, for rows that
     * have a row below them.
     */
    protected void captureSize() {
        setBottomVisible(true);
        setBorderMarginLeft(ResourceUtil.getDimensionPixelSize(R.dimen.app_padding_left));
        setBorderMarginRight(ResourceUtil.getDimensionPixelSize(R.dimen.app_padding_right));
        setLineColor(ResourceUtil.getColor(R.color.line4));
        setLineWidth(2);
    }

    /**
     * The first call inflates the value stub; later calls only replace the text.
     */
    public void setValueText(String value) {
        if (valueView == null) {
            updateValueText(value);
        }else {
            TextViews.setText(valueView, value);
        }
    }

    /**
     * Returns an empty string until the value stub has been inflated.
     */
    public String getValueText() {
        if (valueView != null)
            return valueView.getText().toString();
        return "";
    }

    /**
     * Returns null until a value has been set through an attribute or setValueText.
     */
    public TextView getValueTextView() {
        return valueView;
    }

    private int dpToPx(int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * Same once-only inflation as the value text. Returns null only when mVsTips is null.
     */
    private TextView getTipsView() {
        if (tipsView == null && mVsTips != null) {
            tipsView = (TextView) mVsTips.inflate().findViewById(R.id.tv_tips);
        }
        return tipsView;
    }

    /**
     * Turns the tips view into a 13dp-high pill labelled "new" with the right app margin. It
     * records this in tipsShown so showNewBadge styles the view only once.
     */
    private void styleNewBadge() {
        TextView tv = getTipsView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(13));
        params.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.app_margin_right);
        tv.setLayoutParams(params);
        tv.setBackgroundResource(R.drawable.shape_round_rect_tips_bg);
        tv.setText("new");
        tv.setPadding(dpToPx(6), 0, dpToPx(6), dpToPx(1));
        tipsShown = true;
    }

    private boolean tipsShown;
    private boolean arrowVisible = true;

    public void showTips() {
        if (getTipsView() != null) {
            getTipsView().setVisibility(VISIBLE);
        }
    }

    public void showNewBadge() {
        // Styling runs on the first call only; later calls just make the tips view visible again.
        if (!tipsShown) {
            styleNewBadge();
        }
        getTipsView().setVisibility(VISIBLE);
    }

    /**
     * Restyles the tips view on every call as a 14dp square badge with a round background and
     * shows the count as text, so a count of 0 shows "0".
     */
    public void showTipsCount(int count) {
        TextView tv = getTipsView();
        if (tv != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(14), dpToPx(14));
            params.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.app_margin_right);
            tv.setLayoutParams(params);
            tv.setBackgroundResource(R.drawable.shape_round_tips_bg);
            tv.setText(String.valueOf(count));
            tv.setVisibility(VISIBLE);
        }
    }

    /**
     * Only hides the view. Its style and text stay in place for the next show call.
     */
    public void hideTips() {
        if (getTipsView() != null) {
            getTipsView().setVisibility(GONE);
        }
    }

    public void setNameText(String nameText) {
        TextViews.setText(mTvName, nameText);
    }
}
