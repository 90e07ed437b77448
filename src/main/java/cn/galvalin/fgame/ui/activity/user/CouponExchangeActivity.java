/*
 * This is the coupon redemption screen, where the exchange button and the field's keyboard action
 * both call presenter.exchange. getCouponCode and showExchangeResult implement CouponExchangeView:
 * the first hands out the trimmed code, and the second takes the result. On success the screen
 * broadcasts a user info refresh and shows a dialog; any other result goes to showResponseError. A
 * keyboard height watcher on the decor view scrolls the form up while the keyboard is open.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.CouponExchangeResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.CouponExchangePresenter;
import cn.galvalin.fgame.view.CouponExchangeView;
import cn.galvalin.fgame.ui.base.LoadingActivity;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.KeyboardHeightWatcher;
import cn.galvalin.fgame.util.TextViews;

public class CouponExchangeActivity extends LoadingActivity
        implements CouponExchangeView, KeyboardHeightWatcher.KeyboardListener {

    @Bind(R.id.coupon_et)
    EditText mEtCoupon;

    @Bind(R.id.exchange_tv)
    TextView mTvExchange;

    @Bind(R.id.content_view)
    ScrollView mScrollView;

    /**
     * Set in createPresenter and read by both listeners, which need it to be package-visible.
     */
    CouponExchangePresenter presenter;

    private KeyboardHeightWatcher scrollHelper;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_coupon_exchange, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new CouponExchangePresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.coupon_exchange);
        // Loading ends straight away, since the code here starts no request when the screen opens.
        showLoadingEnd();


        mTvExchange.setOnClickListener(new CouponSubmitClickListener(this));
        mEtCoupon.setOnEditorActionListener(new CouponEditorActionListener(this));

        //监听键盘
        scrollHelper = new KeyboardHeightWatcher(getWindow().getDecorView());
        // Registered here and removed in onDestroy, so the watcher stops calling this activity
        // once it is gone.
        scrollHelper.addListener(this);
    }

    @Override
    public String getCouponCode() {
        return TextViews.getTrimmedText(mEtCoupon);
    }

    @Override
    public void showExchangeResult(CouponExchangeResponse response) {
        // A null response also takes the error branch, so showResponseError must cope with null.
        if (response != null && response.isStatusOK()){
            //notify user center pull data
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));

            showSuccessDialog(response.getGainContent());
        }else{
            showResponseError(response);
        }
    }

    private void showSuccessDialog(String message) {
        // No callback is passed, so confirming triggers nothing further in this activity.
        Dialogs.showConfirmDialog(this, getString(R.string.exchange_success), message, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scrollHelper.removeListener(this);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // The scroll target is fixed at 150dp converted to pixels, for example 300px at density 2,
        // whatever keyboardHeight is.
        int y = DensityUtil.dp2px(this, 150);
        mScrollView.smoothScrollTo(0, y);
    }

    @Override
    public void onKeyboardHidden() {

    }
}
