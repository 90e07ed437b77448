/*
 * Order form for one area option of an AreaGame. It reads the game from the base and the option
 * from the intent extra "option", takes a diamond amount, checks it against the user's balance and
 * asks for confirmation. Confirming hands off to AreaGameOrderSubmitCallback. The OrderPresenter
 * result comes back through showOrder, which shows a success dialog and broadcasts the order;
 * dismissing that dialog finishes with RESULT_OK for the calling screen.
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
import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.OrderPresenter;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.dialog.OrderConfirmDialog;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberParser;
import cn.galvalin.fgame.util.TextViews;

public class AreaGameOrderActivity extends DeadlineGameActivity implements DialogInterface.OnDismissListener{

    @Bind(R.id.order_count)
    EditText mEdtInput;
    @Bind(R.id.input_title)
    TextView mTvInputTitle;
    @Bind(R.id.chance_remain)
    TextView mTvRemain;
    @Bind(R.id.deadline)
    TextView mTvDeadline;
    @Bind(R.id.submit)
    Button mBtnSubmit;

    AreaGame game;
    AreaOption option;
    /**
     * Set in onSubmitClick just before the confirm dialog, together with orderText, so the later
     * order steps use the confirmed amount.
     */
    long diamondCount;

    /**
     * The balance is read once in onCreate from the session user and is not refreshed while the
     * screen is open.
     */
    private long remainingDiamonds;
    private String orderText;
    private String optionTitle;
    OrderPresenter orderPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refresh is disabled and the loading state ends straight away. The cast requires the game
        // extra to be an AreaGame, and the user session must hold a user for the balance read.
        setRefreshEnabled(false);
        showLoadingEnd();
        game = (AreaGame) getGame();
        setGameTitles(game);
        option = (AreaOption) Navigator.getSerializableExtra(getIntent(),"option");
        remainingDiamonds = UserSessionManager.getInstance().getUser().diamondNum;
        optionTitle = GameDisplayUtil.formatAreaRange(option);
        setupViews();
    }

    private void setupViews() {
        String inputTitle="";
        // subType 1 and 2 choose the morning or afternoon title around the option's range; other
        // values leave the title empty. Status text is set here only when the game is not open;
        // while it is open, the deadline view is left to showDeadlineText.
        if(game.subType==1){
            inputTitle=getString(R.string.morning_settlement_area,optionTitle);
        }else if(game.subType==2){
            inputTitle=getString(R.string.afternoon_settlement_area,optionTitle);
        }
        mTvInputTitle.setText(inputTitle);
        mTvRemain.setText(getString(R.string.diamond_remain_count,remainingDiamonds));
        mEdtInput.addTextChangedListener(new AreaGameInputWatcher(this));
        if (!isOpen()) {
            GameDisplayUtil.setStatusText(mTvDeadline, game);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_area_game_order, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        orderPresenter = new OrderPresenter();
        // The presenter is marked loaded immediately; this screen fetches no data of its own.
        orderPresenter.setLoaded(true);
        return orderPresenter;
    }

    @OnClick(R.id.submit)
    void onSubmitClick() {
        // Checks run in order: game status, then a positive amount, then the balance. Example with
        // a balance of 50: input 0 shows the minimum-one toast, 60 shows the remaining-count text
        // as a message, and 30 opens the confirm dialog. A zero balance rejects every amount.
        if(!checkGameStatus()){
            return;
        }
        long inputValue = NumberParser.parseLong(TextViews.getTrimmedText(mEdtInput));
        if (inputValue <= 0) {
            showToastRes(R.string.order_diamond_cannot_less_than_1);
            return;
        }
        if (remainingDiamonds <= 0 || inputValue > remainingDiamonds) {
            showMessage(mTvRemain.getText().toString());
            return;
        }
        diamondCount = inputValue;
        orderText=getString(R.string.area_order_x, optionTitle, diamondCount);
        OrderConfirmDialog.OrderConfirmBuilder builder = new OrderConfirmDialog.OrderConfirmBuilder(this);
        builder.setTitle(getString(R.string.order_confirm));
        builder.setContent(orderText);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm,new AreaGameOrderSubmitCallback(this));
        builder.build().show();
    }

    @Override
    public void showDeadlineText(String deadlineText) {
        mTvDeadline.setText(deadlineText);
    }

    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
        // Once time runs out, submit is disabled and the deadline shows the finished text.
        ViewHelper.setEnabled(mBtnSubmit, false);
        TextViews.setText(mTvDeadline, getString(R.string.finished));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }


    @Override
    public void showOrder(OrderResponse orderResponse) {
        // The success text has three lines: the issue number, the confirmed order text and the
        // game's prize opening time.
        StringBuilder sb=new StringBuilder();
        sb.append(GameDisplayUtil.getIssueNo(getGame())).append("\n");
        sb.append(orderText).append("\n");
        sb.append(getString(R.string.name_open_price_at, GameDisplayUtil.formatDateTime(game.openPrize)));
        OrderSuccessDialog dialog= OrderSuccessDialog.newInstance(sb.toString());
        dialog.showIn(this);
        // This activity is the dismiss listener, so closing the success dialog ends the screen.
        dialog.setOnDismissListener(this);
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent("cn.galvalin.fgame.action.area_game_order_done"));
    }

    @Override
    public void showOrderCancel(OrderResponse response) {
        // A cancelled order only shows the response's error.
        showResponseError(response);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // RESULT_OK tells AreaGameActivity to reload its data.
        setResult(RESULT_OK);
        finish();
    }
}
