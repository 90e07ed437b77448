/*
 * Builds a cancelable two-button message dialog: callers set the layout, title, content, labels
 * and callbacks on NormalDialogBuilder, and build() hands the builder to the constructor, which
 * copies everything. The constructor inflates the chosen layout, binds the views and writes the
 * stored text into them. Each button click runs its callback, if one is set, and then dismisses
 * the dialog. The positive callback also receives the content text as the clicked view's tag.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.TextViews;

public class NormalDialog extends ScreenFitDialog {

    /**
     * Callback for a button; it receives the clicked button view, and the positive button's view
     * carries the content text as its tag.
     */
    public interface ButtonCallback {
        void onClick(View v);
    }

    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.content)
    TextView mTvContent;

    @Bind(R.id.negative)
    TextView mTvNegative;
    @Bind(R.id.positive)
    TextView mTvPositive;

    private int layoutId;
    private CharSequence title;
    private CharSequence content;

    private CharSequence negativeText;
    private ButtonCallback negativeListener;

    private CharSequence positiveText;
    private ButtonCallback positiveListener;

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind can find the views,
     * and binding must finish before applyText writes into them. The builder's layoutId is passed
     * on unchecked, so setLayoutId must be called before build().
     */
    protected NormalDialog(Activity activity, NormalDialogBuilder builder) {
        super(activity);
        this.layoutId = builder.layoutId;
        this.title = builder.title;
        this.content = builder.content;
        this.negativeText = builder.negativeText;
        this.negativeListener = builder.negativeListener;
        this.positiveText = builder.positiveText;
        this.positiveListener = builder.positiveListener;

        setContentView(layoutId);
        setCancelable(true);
        ButterKnife.bind(this);
        applyText();
    }

    private void applyText() {
        TextViews.setText(mTvTitle, title);
        TextViews.setText(mTvContent, content);
        TextViews.setText(mTvNegative, negativeText);
        TextViews.setText(mTvPositive, positiveText);
        // Only the negative button can be hidden, and only when its label is null. The positive
        // button stays visible even without a label. A negative button given a callback but a null
        // label is hidden as well.
        if (negativeText == null){
            ViewHelper.setVisible(mTvNegative, false);
        }
    }

    @OnClick(R.id.negative)
    void onNegativeClick() {
        if (negativeListener != null) {
            negativeListener.onClick(mTvNegative);
        }
        dismiss();
    }

    @OnClick(R.id.positive)
    void onPositiveClick() {
        if (positiveListener != null) {
            // The tag is set just before the callback runs, so the listener can read the displayed
            // content text from v.getTag() as a String.
            mTvPositive.setTag(mTvContent.getText().toString());
            positiveListener.onClick(mTvPositive);
        }
        dismiss();
    }

    public static class NormalDialogBuilder {
        Activity context;
        int layoutId;
        CharSequence title;
        CharSequence content;

        CharSequence negativeText;
        ButtonCallback negativeListener;

        CharSequence positiveText;
        ButtonCallback positiveListener;

        public NormalDialogBuilder(Activity context) {
            this.context = context;
        }

        public NormalDialogBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public NormalDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public NormalDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public NormalDialogBuilder setPositiveButton(CharSequence text, ButtonCallback callback) {
            this.positiveText = text;
            this.positiveListener = callback;
            return this;
        }

        public NormalDialogBuilder setPositiveButton(int text, ButtonCallback callback) {
            // The int overloads resolve a string resource through the builder's Activity at call
            // time, so that Activity must be non-null for them.
            this.positiveText = context.getString(text);
            this.positiveListener = callback;
            return this;
        }

        public NormalDialogBuilder setNegativeButton(CharSequence text, ButtonCallback callback) {
            this.negativeText = text;
            this.negativeListener = callback;
            return this;
        }

        public NormalDialogBuilder setNegativeButton(int text, ButtonCallback callback) {
            this.negativeText = context.getString(text);
            this.negativeListener = callback;
            return this;
        }

        public NormalDialog build() {
            return new NormalDialog(context, this);
        }
    }
}
