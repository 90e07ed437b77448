/*
 * Shows a plain game-result string: onCreate reads it from the "result" argument and
 * onActivityCreated puts it in the result view; close dismisses the dialog.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.TextViews;

public class SimpleGameResultDialog extends BaseDialogFragment {

    @Bind(R.id.result)
    TextView mTvResult;

    private String text;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No factory writes this key, so callers must supply a Bundle with the string under
        // "result" through setArguments before showing the dialog.
        text = getArguments().getString("result");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextViews.setText(mTvResult, text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_simple_game_result;
    }

    @OnClick(R.id.close)
    void onCloseClick(){
        dismiss();
    }
}
