/*
 * Shows a cancelable confirmation dialog with a fixed layout, a title, content and up to two
 * buttons. It is configured through OrderConfirmBuilder and created by build(). The constructor
 * inflates the layout, calls fitWindowWidth, binds the views, copies the builder's values and then
 * fills the views. A click runs that button's View.OnClickListener, if one is set, and then
 * dismisses the dialog. Whether a button and the spacer show depends on which buttons the builder
 * was given.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.TextViews;

public class OrderConfirmDialog extends ScreenFitDialog {

    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.content)
    TextView mTvContent;

    @Bind(R.id.negative)
    TextView mTvNegative;
    @Bind(R.id.space)
    Space mSpace;
    @Bind(R.id.positive)
    TextView mTvPositive;

    private CharSequence title;
    private CharSequence content;

    private CharSequence negativeText;
    private View.OnClickListener negativeListener;

    private CharSequence positiveText;
    private View.OnClickListener positiveListener;

    /**
     * setContentView comes first so that fitWindowWidth and ButterKnife.bind operate on the
     * inflated layout; the builder fields only need to be copied before applyText.
     */
    private OrderConfirmDialog(Activity activity, OrderConfirmBuilder builder) {
        super(activity);
        setContentView(R.layout.dialog_order_confirm);
        setCancelable(true);
        fitWindowWidth();

        ButterKnife.bind(this);
        this.title = builder.title;
        this.content = builder.content;
        this.negativeText = builder.negativeText;
        this.negativeListener = builder.negativeListener;
        this.positiveText = builder.positiveText;
        this.positiveListener = builder.positiveListener;

        applyText();
    }

    private void applyText() {
        TextViews.setText(mTvTitle, title);
        TextViews.setText(mTvContent, content);
        TextViews.setText(mTvNegative, negativeText);
        TextViews.setText(mTvPositive, positiveText);
        // A button counts as absent only when both its label and its listener are null. The
        // builder's setters always set the label from a resource, so in practice this means the
        // setter was never called. If only setPositiveButton was called, the negative button and
        // the spacer are hidden. If only setNegativeButton was called, the spacer is hidden but
        // the positive view stays visible.
        if (negativeListener == null && negativeText == null) {
            ViewHelper.setVisible(mTvNegative, false);
            ViewHelper.setVisible(mSpace, false);
        }
        if (positiveListener == null && positiveText == null) {
            ViewHelper.setVisible(mSpace, false);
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
            positiveListener.onClick(mTvPositive);
        }
        dismiss();
    }

    public static class OrderConfirmBuilder {
        Activity context;
        CharSequence title;
        CharSequence content;

        CharSequence negativeText;
        View.OnClickListener negativeListener;

        CharSequence positiveText;
        View.OnClickListener positiveListener;

        public OrderConfirmBuilder(Activity context) {
            this.context = context;
        }

        public OrderConfirmBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public OrderConfirmBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Both button setters take a string resource id and resolve it through the Activity at
         * call time, so the builder's Activity must be non-null.
         */
        public OrderConfirmBuilder setPositiveButton(int text, View.OnClickListener callback) {
            this.positiveText = context.getString(text);
            this.positiveListener = callback;
            return this;
        }

        public OrderConfirmBuilder setNegativeButton(int text, View.OnClickListener callback) {
            this.negativeText = context.getString(text);
            this.negativeListener = callback;
            return this;
        }

        public OrderConfirmDialog build() {
            return new OrderConfirmDialog(context, this);
        }
    }
}
