/*
 * Shows a sign-in reward. newInstance puts a SignInResult into the arguments under
 * "sign_in_result", onCreate reads it back, and onActivityCreated fills in the title and the
 * diamond count; close dismisses the dialog.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.SignInResult;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

public class SignInResultDialog extends BaseDialogFragment {

    public static SignInResultDialog newInstance(SignInResult result) {
        SignInResultDialog dialog = new SignInResultDialog();
        Bundle args = new Bundle();
        args.putSerializable("sign_in_result", result);
        dialog.setArguments(args);
        return dialog;
    }

    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.diamond)
    TextView mTvDiamond;

    private SignInResult result;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sign_in_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance writes; if the entry is missing, getSerializable
        // returns null and result stays null.
        result = (SignInResult) getArguments().getSerializable("sign_in_result");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a null result the views keep their layout text. Otherwise the diamond value is
        // passed through NumberFormatter.formatSignedFixed, with 0 as its second argument, before
        // it is shown.
        if (result != null) {
            TextViews.setText(mTvTitle, result.prizeTitle);
            TextViews.setText(mTvDiamond, NumberFormatter.formatSignedFixed(result.diamond, 0));
        }
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

}
