/*
 * A rounded row pairing a text label with a ToggleView. The label text comes from XML attributes,
 * and the toggle's status and click listener are reached through this view. Every constructor ends
 * in initView, which inflates, binds and styles the children only when attributes are given. The
 * three toggle methods therefore need a view that was created with attributes, for example from a
 * layout.
 */
package cn.galvalin.fgame.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.StyleableAttrs;
import cn.galvalin.fgame.util.TextViewUtil;
import cn.galvalin.fgame.util.ViewUtil;

public class ToggleItemView extends LinearLayout {
    @Bind(R.id.toggle_view) ToggleView mToggleView;
    @Bind(R.id.content_txt) TextView mTvContent;
    /** 按钮旁的内容描述 */
    private String contentText;

    public ToggleItemView(Context context) {
        this(context, null);
    }

    public ToggleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ToggleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When attrs is null, inflation, binding, gravity, background and label are all skipped,
        // and mToggleView stays null.
        if (null != attrs) {
            View contentView = ViewUtil.inflate(R.layout.merge_toggle_item_view, this, true);
            ButterKnife.bind(this, contentView);

            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundResource(R.drawable.shape_round_rect_bg1_5dp);
            if (null != attrs) {
                TypedArray array = context.obtainStyledAttributes(attrs,
                        StyleableAttrs.ToggleItemView);
                if (array != null) {
                    // Index 0 of the styleable is the label. getString returns null when the
                    // attribute is absent, and that null is passed on to setText.
                    contentText = array.getString(0);
                    array.recycle();
                }
            }
            TextViewUtil.setText(mTvContent, contentText);
        }
    }

    /**
     * Delegates to the bound ToggleView; the int means whatever ToggleView stores.
     */
    public int getToggleViewStatus() {
        return mToggleView.getStatus();
    }

    public void setToggleViewClickListener(OnToggleClickListener clickListener) {
        mToggleView.setToggleViewClickListener(clickListener);
    }

    public void setToggleViewStatus(int status) {
        mToggleView.setStatus(status);
    }
}
