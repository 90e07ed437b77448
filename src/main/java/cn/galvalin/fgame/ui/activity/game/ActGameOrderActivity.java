/*
 * Places a diamond bet on one act option. Opened from ActGameActivity with "game" and "option"
 * extras, it shows the option and the user's diamond balance and validates the typed amount. It
 * then asks for confirmation and hands the confirmation to ActGameOrderSubmitCallback. When
 * showOrder receives the order response, it shows a success dialog and sends a local order-done
 * broadcast. Dismissing that dialog sets RESULT_OK and finishes, which the caller treats as a
 * finished order. The balance is read once in onCreate, and every check uses that snapshot.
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
import cn.galvalin.fgame.model.entity.ActOption;
import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.OrderPresenter;
import cn.galvalin.fgame.ui.dialog.OrderConfirmDialog;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.NumberParser;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.TextViews;

public class ActGameOrderActivity extends DeadlineGameActivity
        implements DialogInterface.OnDismissListener {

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

    /**
     * Presenter created in createPresenter, which starts out marked as loaded; showOrder reloads
     * it after a successful order.
     */
    OrderPresenter orderPresenter;
    /**
     * Read from the "option" extra in onCreate. It must be present, because initView reads
     * option.optionName right away.
     */
    ActOption option;

    /**
     * Holds the count confirmed in onSubmitClick.
     */
    long amount;
    /**
     * Balance from the session user at onCreate. Nothing in this screen updates it after an order.
     */
    private long diamondNum;

    /**
     * Confirmation text, reused in the success message so both dialogs describe the same order.
     */
    private String confirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewHelper.setVisible(mTvSubTitle, false);
        setToolbarTextSize(20);

        setGame(getGame());
        setRefreshEnabled(false);
        showLoadingEnd();

        this.option = (ActOption) Navigator.getSerializableExtra(getIntent(), "option");
        this.diamondNum = UserSessionManager.getInstance().getUser().diamondNum;

        initView();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_act_order, parent, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        orderPresenter = new OrderPresenter<>();
        orderPresenter.setLoaded(true);
        return orderPresenter;
    }

    /**
     * For a billed game whose openPrize time has passed, the deadline shows finished. Otherwise, a
     * game that is not open shows its status text. An open game leaves mTvDeadline to
     * showDeadlineText.
     */
    private void initView() {
        this.mTvHighLowText.setText(this.option.optionName);
        this.mTvRemain.setText(getString(R.string.diamond_remain_count,
                NumberFormatter.formatInteger(diamondNum)));
        this.mEdtInput.addTextChangedListener(new ActGameInputWatcher(this));

        if (isBilled()) {
            if (getGame().openPrize < System.currentTimeMillis()) {
                TextViews.setText(mTvDeadline, getString(R.string.finished));
            } else if (!isOpen()) {
                // 显示当前状态
                GameDisplayUtil.setStatusText(mTvDeadline, getGame());
            }
        } else {
            if (!isOpen()) {
                GameDisplayUtil.setStatusText(mTvDeadline, getGame());
            }
        }
    }

    /**
     * Base setup runs only while openPrize is now or later, compared in milliseconds with
     * System.currentTimeMillis.
     */
    @Override
    protected void initViews() {
        if (getGame().openPrize >= System.currentTimeMillis()) {
            super.initViews();
        }
    }

    @Override
    protected void showDeadlineText(String text) {
        mTvDeadline.setText(text);
    }

    /**
     * Runs only when checkGameStatus passes. Example with a balance of 50: input 0 or -3 shows the
     * at-least-1 toast, 80 exceeds 50 and shows the remaining-balance text, and 20 opens the
     * confirm dialog with amount 20. A zero balance always takes the balance branch.
     */
    @OnClick(R.id.submit)
    void onSubmitClick() {
        if (checkGameStatus()) {
            long orderCount = NumberParser.parseLong(TextViews.getTrimmedText(mEdtInput));
            if (orderCount <= 0) {
                showToastRes(R.string.order_diamond_cannot_less_than_1);
            } else if (diamondNum <= 0 || orderCount > this.diamondNum) {
                showMessage(mTvRemain.getText().toString());
            } else {
                amount = orderCount;
                confirmText = getString(R.string.act_order_x, option.optionName, amount);
                OrderConfirmDialog.OrderConfirmBuilder builder = new OrderConfirmDialog.OrderConfirmBuilder(this);
                builder.setTitle(getString(R.string.order_confirm));
                builder.setContent(confirmText);
                builder.setNegativeButton(R.string.cancel, null);
                // Cancel only closes the dialog. Confirm goes to ActGameOrderSubmitCallback, which
                // is given this activity.
                builder.setPositiveButton(R.string.confirm, new ActGameOrderSubmitCallback(this));
                builder.build().show();
            }
        }
    }

    /**
     * The success message joins the issue number, the confirmed text and the open time, one per
     * line. The dialog's dismiss listener is this activity, so closing it returns RESULT_OK. The
     * method also reloads the order presenter and sends the act_game_order_done local broadcast.
     */
    @Override
    public void showOrder(OrderResponse order) {
        // 投注成功
        StringBuilder message = new StringBuilder();
        message.append(GameDisplayUtil.getIssueNo(getGame())).append("\n");
        message.append(confirmText).append("\n");
        message.append(getString(R.string.name_open_price_at, GameDisplayUtil.formatDateTime(getGame().openPrize)));
        OrderSuccessDialog dialog = OrderSuccessDialog.newInstance(message.toString());
        dialog.showIn(this);
        dialog.setOnDismissListener(this);
        orderPresenter.reload();

        Intent intent = new Intent("cn.galvalin.fgame.action.act_game_order_done");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void showOrderCancel(OrderResponse order) {
        // 注单撤单
        showResponseError(order);
    }

    /**
     * Once time runs out, submit is disabled and the deadline shows finished.
     */
    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();

        ViewHelper.setEnabled(mBtnSubmit, false);
        TextViews.setText(mTvDeadline, getString(R.string.finished));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * The success dialog is the only one given this listener here. Its dismissal ends the screen
     * with RESULT_OK, which ActGameActivity checks for request 34.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        setResult(RESULT_OK);
        finish();
    }
}
