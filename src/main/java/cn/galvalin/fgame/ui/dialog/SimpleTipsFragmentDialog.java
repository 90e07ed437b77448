/*
 * Shows a titled tip in a fragment dialog. newInstance stores the title and content in the
 * arguments, and onActivityCreated reads them directly into the two text views; close dismisses
 * the dialog.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.TextViews;

public class SimpleTipsFragmentDialog extends BaseDialogFragment {

    public static SimpleTipsFragmentDialog newInstance(String title, String content) {
        SimpleTipsFragmentDialog dialog = new SimpleTipsFragmentDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Bind(R.id.title_tv)
    TextView mTvTitle;
    @Bind(R.id.content_tv)
    TextView mTvContent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read here, when the views are filled, rather than cached in a field,
        // so these keys must stay identical to the ones newInstance writes.
        TextViews.setText(mTvTitle, getArguments().getString("title"));
        TextViews.setText(mTvContent, getArguments().getString("content"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_simple_tips;
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }
}
