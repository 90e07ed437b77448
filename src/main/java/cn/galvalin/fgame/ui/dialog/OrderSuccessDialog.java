/*
 * Shows an order-success message in a fragment dialog. newInstance stores the text in the
 * arguments, onCreate reads it back, and onActivityCreated writes it into the order text view; the
 * close button dismisses the dialog.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.TextViews;

public class OrderSuccessDialog extends BaseDialogFragment {

    private String text;

    @Bind(R.id.order_text)
    TextView mTvText;

    @Bind(R.id.close)
    ImageView ivClose;


    public static OrderSuccessDialog newInstance(String text){
        OrderSuccessDialog dialog = new OrderSuccessDialog();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is read from the arguments rather than from a field set by the factory, so it
        // comes back when the system recreates the fragment.
        text = getArguments().getString("text");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextViews.setText(mTvText, text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_success;
    }

    @OnClick(R.id.close)
    void onCloseClick(){
        dismiss();
    }

}
