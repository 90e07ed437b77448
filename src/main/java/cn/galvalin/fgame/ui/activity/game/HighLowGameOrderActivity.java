/*
 * Lets the user place a diamond bet on the high or low direction of the game passed in. The
 * direction comes from the intent, and the balance is read from the signed-in user at creation.
 * onSubmitClick validates the input and opens a confirmation dialog, and the order outcome arrives
 * in showOrder or showOrderCancel. A successful order shows a success dialog and sends a local
 * broadcast. Dismissing that dialog returns RESULT_OK and closes the screen.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.OrderPresenter;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.model.entity.OrderResult;
import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.dialog.OrderConfirmDialog;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.NumberParser;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.TextViews;

/**
 * 涨跌竞猜游戏下单
 */
public class HighLowGameOrderActivity extends DeadlineGameActivity implements DialogInterface.OnDismissListener {

    @Bind(R.id.order_count)
    EditText mEdtInput;
    @Bind(R.id.high_low_text)
    TextView mTvHighLowText;
    @Bind(R.id.high_low_remain)
    TextView mTvRemain;
    @Bind(R.id.deadline)
    TextView mTvDeadline;
    @Bind(R.id.submit)
    Button mBtnSubmit;

    // 竞猜游戏
    HighLowGame mGame;

    // 预测方向
    int mDirection;

    // 投注金额
    long mBetAmount;

    // 钻石余额
    private long mDiamondBalance;

    /**
     * Order summary built on submit and reused as the body of the success dialog.
     */
    private String mTvOrder;

    OrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRefreshEnabled(false);
        showLoadingEnd();

        mGame = (HighLowGame) getGame();
        setGameTitles(mGame);
        // Defaults to 1 (high) when the extra is absent; any other value is treated as low.
        mDirection = Navigator.getTypeExtra(getIntent(), 1);
        // Read once; nothing here updates the balance shown and checked on submit while the screen
        // is open.
        mDiamondBalance = UserSessionManager.getInstance().getUser().diamondNum;

        setupViews();
    }

    private void setupViews() {
        //预测高低点
        mTvHighLowText.setText(mDirection == 1 ?
                R.string.forecast_high : R.string.forecast_low);
        mTvRemain.setText(getString(R.string.diamond_remain_count,
                NumberFormatter.formatInteger((double)mDiamondBalance)));

        // 监听输入变化
        mEdtInput.addTextChangedListener(new HighLowOrderTextWatcher(this));

        // The deadline line is set here only for closed states. A billed game whose openPrize, an
        // epoch-millisecond time, has passed shows the finished text. A game that is not open
        // shows its status text. An open game leaves the line to showDeadlineText.
        if(isBilled()){
            // 时间到
            if(getGame().openPrize<System.currentTimeMillis()){
                // 显示关闭文本
                TextViews.setText(mTvDeadline, getString(R.string.finished));
            }else if(!isOpen()){
                GameDisplayUtil.setStatusText(mTvDeadline, mGame);
            }
        }else if(!isOpen()){
            GameDisplayUtil.setStatusText(mTvDeadline, mGame);
        }
    }

    @Override
    protected View createContentView(
        LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_high_low_forecast_order, parent, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new OrderPresenter<>();
        presenter.setLoaded(true);
        return presenter;
    }

    @Override
    protected void initViews() {
        // 未到开奖时间才调用父类
        if(getGame().openPrize>=System.currentTimeMillis()){
            super.initViews();
        }
    }

    @OnClick(R.id.submit)
    void onSubmitClick(){
        if (!checkGameStatus()) {
            return;
        }

        // Bets must be at least 1 and no more than the balance. With a balance of 500, 500 passes
        // but 600 fails and shows the remaining-balance text as the message.
        long betAmount = NumberParser.parseLong(TextViews.getTrimmedText(mEdtInput));
        if(betAmount<=0){
            showToastRes(R.string.order_diamond_cannot_less_than_1);
            return;
        }

        // 检测余额够用
        if(mDiamondBalance<=0 || betAmount>mDiamondBalance){
           showMessage(mTvRemain.getText().toString());
           return;
        }

        // The bet is stored only once it passes both checks.
        mBetAmount = betAmount;
        if (mDirection == 1) {
            mTvOrder = getString(R.string.high_order_x, mBetAmount);
        } else {
            mTvOrder = getString(R.string.low_order_x, mBetAmount);
        }

        //弹出确认对话框
        OrderConfirmDialog.OrderConfirmBuilder builder = new OrderConfirmDialog.OrderConfirmBuilder(this);
        builder.setTitle(getString(R.string.order_confirm));
        builder.setContent(mTvOrder);
        builder.setNegativeButton(R.string.cancel, null);
        // Cancel has no listener; only confirm goes on through HighLowOrderConfirmListener.
        builder.setPositiveButton(R.string.confirm, new HighLowOrderConfirmListener(this));
        builder.build().show();
    }


    @Override
    public void showDeadlineText(String text){
        mTvDeadline.setText(text);
    }

    @Override
    public void onRefreshTimeout(){
        super.onRefreshTimeout();
        // 禁用提交按钮
        ViewHelper.setEnabled(mBtnSubmit, false);
        TextViews.setText(mTvDeadline, getString(R.string.finished));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void showOrder(OrderResponse response) {
        OrderResult result = response.getDownUpDownOrderView();
        StringBuilder content = new StringBuilder();
        // The success text is the issue line, then the order summary, plus an open-price time line
        // when the response carries an order result.
        content.append(GameDisplayUtil.formatIssueNo(getGame().title)).append("\n");
        if(result==null) {
            content.append(mTvOrder);
        }else {
            content.append(mTvOrder).append("\n");
            content.append(getString(R.string.name_open_price_at,
                    GameDisplayUtil.formatDateTime(result.openPrize)));
        }
        OrderSuccessDialog dialog = OrderSuccessDialog.newInstance(content.toString());
        dialog.showIn(this);
        // Dismissing the dialog lands in onDismiss, which finishes with RESULT_OK so the game
        // screen reloads.
        dialog.setOnDismissListener(this);

        // 下单成功通知
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("cn.galvalin.fgame.action.high_low_game_order_done"));
    }

    @Override
    public void showOrderCancel(OrderResponse response) {
        // 异常情况
        showResponseError(response);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        setResult(RESULT_OK);
        finish();
    }
}
