/*
 * Builds a horizontal bordered row around a text input, with an optional logo, country-code label,
 * message-action button and password-indicator icon. Outside edit mode the constructor inflates a
 * merge layout into the row, binds the logo and input box, then reads styled attributes by index.
 * The three optional extras exist only when their attribute is present, because each is inflated
 * from a ViewStub on demand, so their getters return null otherwise. setItemPosition chooses the
 * background and divider for a top, middle, bottom or single row. The input text survives a state
 * save and restore through SavedState and a pending value applied after the children restore.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.widget.BorderLinearLayout;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

/**
 * 账号项视图: 包含账号输入框
 * 可选显示图标、国家区号、消息动作按钮
 * 以及密码切换指示器，并可设置输入类型
 */
public class AccountItemView extends BorderLinearLayout {

    /**
     * Not private because the generated binder assigns it directly; it is filled by
     * ButterKnife.bind in init.
     */
    @Bind(R.id.logo_iv)
    ImageView mIvLogo;

    // 密码切换指示器
    private ImageView pwdIndicatorIv;

    // 消息动作按钮
    private TextView msgActionTv;

    // 国家区号
    private TextView countryCodeTv;

    /**
     * Bound the same way as the logo; the text accessors and setItemPosition use it, so it must be
     * bound before they run.
     */
    @Bind(R.id.content_et)
    EditText mEtContent;

    // 用于恢复的文本
    private String pendingText;

    public AccountItemView(Context context) {
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In edit mode init is skipped, so the bound fields stay null and no attributes are applied.
     */
    public AccountItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            init(context, attrs, defStyle);
        }
    }

    /**
     * Does nothing when the message-action stub was never inflated, that is when attribute index 3
     * was absent.
     */
    public void setMsgActionListener(OnClickListener listener) {
        if (msgActionTv != null) {
            msgActionTv.setOnClickListener(listener);
        }
    }

    /**
     * Same rule for the password indicator, which exists only when attribute index 4 was set.
     */
    public void setPwdIndicatorListener(OnClickListener listener) {
        if (pwdIndicatorIv != null) {
            pwdIndicatorIv.setOnClickListener(listener);
        }
    }

    /**
     * 添加EditText输入框的监听器
     */
    public void setEtTextWatcherListener(TextWatcher listener) {
        // Adds rather than replaces, so each call stacks another watcher on the input box.
        mEtContent.addTextChangedListener(listener);
    }

    public String getEtTextStr() {
        // Trims surrounding whitespace, so an input of "  abc " returns "abc" and whitespace-only
        // input returns an empty string.
        return mEtContent.getText().toString().trim();
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public ImageView getIndicatorIv() {
        // Returns null when the indicator was never inflated.
        return pwdIndicatorIv;
    }

    public TextView getMsgActionTv() {
        return msgActionTv;
    }

    /**
     * 设置消息动作提示文本
     */
    public void setMsgActionText(CharSequence text) {
        // Requires the message action to have been inflated from attribute index 3; otherwise
        // msgActionTv is null here.
        msgActionTv.setText(text);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // 专有视图风格设置
        setOrientation(LinearLayout.HORIZONTAL);
        // Orientation and gravity are set before inflation so the merged children line up in one
        // vertically centred row.
        setGravity(Gravity.CENTER_VERTICAL);

        // 初始化布局
        View root =
            ResourceUtil.inflateViewWithParent(R.layout.merge_account_item, this, true);

        // Binding must follow inflation, since the logo and input box only exist once the merge
        // layout is attached to this view.
        ButterKnife.bind(this, root);

        // 解析属性
        if (attrs != null) {
            // The numeric indexes read below, 0 to 6, are positions inside the AccountItemView
            // styleable array.
            TypedArray ta =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.AccountItemView);

            if (ta != null) {
                // 图标
                if (ta.hasValue(0)) {
                    int srcId = ta.getResourceId(
                        0,
                        0);

                    // A zero resource id leaves the logo as the layout defines it; only a real
                    // drawable also makes it visible.
                    if (srcId != 0) {
                        mIvLogo.setImageResource(srcId);
                        mIvLogo.setVisibility(VISIBLE);
                    }
                }

                // 输入提示
                if (ta.hasValue(2)) {
                    String hintText = ta.getString(2);
                    // Passes null as the text together with the hint read from index 2.
                    TextViews.setTextWithHint(mEtContent, null, hintText);
                }

                // 国家区号
                if (ta.hasValue(1)) {
                    ViewStub codeVS = ButterKnife.findById(root, R.id.phone_country_code_vs);
                    // 若尚未inflate
                    if (countryCodeTv == null && codeVS != null) {
                        View child = codeVS.inflate();
                        countryCodeTv =
                            ButterKnife.findById(child, R.id.phone_country_code_tv);
                    }

                    // Skipped when the stub was missing from the layout, leaving the label null.
                    if (countryCodeTv != null) {
                        String codeStr = ta.getString(1);
                        TextViews.setText(countryCodeTv, codeStr);
                    }
                }

                // 消息动作
                if (ta.hasValue(3)) {
                    ViewStub msgVS = ButterKnife.findById(root, R.id.message_action_vs);
                    // 若尚未inflate
                    if (msgActionTv == null && msgVS != null) {
                        View child = msgVS.inflate();
                        msgActionTv =
                            ButterKnife.findById(child, R.id.message_action_tv);
                    }

                    if (msgActionTv != null) {
                        String msgStr = ta.getString(3);
                        TextViews.setText(msgActionTv, msgStr);
                    }
                }

                // 密码切换指示器
                if (ta.hasValue(4)) {
                    ViewStub pwdVS = ButterKnife.findById(root, R.id.pwd_indicator_vs);
                    // 若尚未inflate
                    if (pwdIndicatorIv == null && pwdVS != null) {
                        View child = pwdVS.inflate();
                        pwdIndicatorIv =
                            ButterKnife.findById(child, R.id.pwd_indicator_iv);
                    }

                    if (pwdIndicatorIv != null) {
                        // Zero means the attribute held no resource, and the indicator then keeps
                        // the image its layout gives it.
                        int srcId = ta.getResourceId(4, 0);
                        if (srcId != 0){
                            pwdIndicatorIv.setImageResource(srcId);
                        }
                    }
                }

                // 输入类型
                if (ta.hasValue(5)) {
                    // Only value 2 changes anything: it makes the input a password text field, and
                    // every other value keeps the layout's input type.
                    int type = ta.getInt(5, 0);
                    switch (type) {
                        case 2: // 密码
                            mEtContent.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            break;
                        default:
                            break;
                    }
                }

                // 设置项子项位置
                if (ta.hasValue(6)) {
                    // The default 1 selects the middle-row style; see setItemPosition for the
                    // meaning of each number.
                    int position = ta.getInt(
                        6,
                        1);

                    // 应用子项位置设置
                    setItemPosition(position);

                }
                // Recycled only after every read, because a recycled TypedArray must not be used
                // again; none is obtained when attrs is null.
                ta.recycle();
            }
        }
    }

    /**
     * 设置子项位置: 0 顶部, 1 中间, 2 底部, 3 单独
     */
    public void setItemPosition(int position) {
                // 应用子项位置设置
        switch (position) {
            // Top and middle rows show the bottom divider through captureSize; positions outside 0
            // to 3 change nothing.
            case 0 :
                captureSize();
                setBackgroundResource(R.drawable.bg1_custom_item_top);
                break;
            case 1 :
                captureSize();
                setBackgroundResource(R.drawable.bg1_custom_item_middle);
                break;
            case 2 :
                // The last or only row gets a Done action on the keyboard and no divider, since
                // nothing sits below it.
                mEtContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg1_custom_item_bottom);
                break;
            case 3 :
                mEtContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
                setBottomVisible(false);
                setBackgroundResource(R.drawable.bg1_custom_item_single);
                break;
            default:
                break;
        }
    }

    /**
     * 显示底部分隔线并设置其边距、颜色和宽度
     */
    protected void captureSize() {
        // Both margins use the same left-padding dimension, so the divider is inset equally on
        // each side; the line width passed is 2.
        setBottomVisible(true);
        setBorderMarginLeft(ResourceUtil.getDimensionPixelSize(
            R.dimen.app_padding_left));
        setBorderMarginRight(ResourceUtil.getDimensionPixelSize(
            R.dimen.app_padding_left));
        setLineColor(ResourceUtil.getColor(R.color.line4));
        setLineWidth(2);
    }

    public void hideLogo() {
        if (mIvLogo != null) {
            // GONE rather than INVISIBLE, so the logo's space goes back to the input box.
            mIvLogo.setVisibility(GONE);
        }
    }

    /**
     * 进行对内部子项状态的保存
     * 主要时输入框数据的保持
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The stored text is trimmed, so leading and trailing spaces are lost across a save and
        // restore.
        ss.text = getEtContent().getText().toString().trim();
        return ss;
    }

    /**
     * 对子项状态进行恢复
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state of any other type is ignored entirely, including its superclass part.
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            // Kept aside instead of set here, because the input box's own saved state is restored
            // later in the same pass and would overwrite it.
            pendingText = ss.text;
        }
    }

    /**
     * Called by the view hierarchy when the view state is being restored;
     * puts the saved text back into the input box.
     *
     * @param container The SparseArray holding the saved view state.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // The super call runs this view's onRestoreInstanceState and restores the children,
        // including the input box; applying pendingText afterwards makes the saved text the one
        // that remains.
        super.dispatchRestoreInstanceState(container);
        if (pendingText != null) {
            mEtContent.setText(pendingText);
            // Cleared so a later restore without saved text does not apply it again.
            pendingText = null;
        }
    }

    /**
     * 保存输入框文本的状态
     */
    static class SavedState extends BaseSavedState {
        /**
         * Holds the trimmed input text written in onSaveInstanceState.
         */
        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(android.os.Parcel in) {
            super(in);
            // Read after the superclass fields, in the same order writeToParcel writes them, or
            // the values would be misread.
            text = in.readString();
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        /**
         * The creator the framework uses to rebuild a SavedState from a parcel when state is
         * restored.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(android.os.Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
