/*
 * Shows the outcome of a game from a GameResult passed in the arguments bundle. It sets the
 * background by status, the prize title, the diamond amount and, when nonzero, the cups earned.
 * Create it with newInstance, because onCreate reads the "result" key from the arguments. After
 * filling the views it sends a local broadcast with the receive_game_result action.
 */
package cn.galvalin.fgame.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameResult;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.DraweeImageHelper;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 游戏结算Dialog
 */

public class GameResultDialog extends BaseDialogFragment {

    @Bind(R.id.background)
    SimpleDraweeView mViewBackground; // 背景框

    @Bind(R.id.title)
    TextView mTvTitle; // 奖杯/奖品

    @Bind(R.id.diamond)
    TextView mTvDiamond; // 钻石

    @Bind(R.id.cup)
    TextView mTvCup; // 奖杯

    @Bind(R.id.cup_layout)
    View mCupLayout;

    private GameResult result;


    /**
     * The result is stored in the arguments, so it is restored with the fragment when the fragment
     * is recreated.
     */
    public static GameResultDialog newInstance(GameResult gameResult) {
        GameResultDialog dialog = new GameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", gameResult);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Must use the same "result" key as newInstance; a missing key leaves result null and
        // onActivityCreated fails.
        result = (GameResult) bundle.getSerializable("result");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any status other than 0 counts as success.
        if (result.status == 0) {  // failed 奖品/奖杯 失败
            DraweeImageHelper.setImageFromResource(mViewBackground, R.drawable.bg_game_failed_result);
        } else { //success
            DraweeImageHelper.setImageFromResource(mViewBackground, R.drawable.bg_game_result);
        }
        // 标题
        TextViews.setText(mTvTitle, result.prizeTitle);
        // 钻石
        TextViews.setText(mTvDiamond, NumberFormatter.formatMoney(result.diamond));
        // 奖杯
        if (result.earnCup == 0) {
            // An earnCup of 0 hides the whole cup row instead of showing a zero.
            ViewHelper.setVisible(mCupLayout, false);
        } else {
            TextViews.setText(mTvCup, NumberFormatter.formatMoney(result.earnCup));
            ViewHelper.setVisible(mCupLayout, true);
        }
        // Sent on every onActivityCreated, so a recreated dialog sends it again.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("cn.galvalin.fgame.action.receive_game_result"));

    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_result;
    }


}
