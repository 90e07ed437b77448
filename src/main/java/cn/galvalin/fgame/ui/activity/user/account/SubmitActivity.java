/*
 * Second step of registration or password reset, where the user enters the SMS code and a
 * password, plus a channel code when registering. Extras from the verification screen supply the
 * phone, country code and account_page. onCreate reads these arguments, sets up the form and
 * listeners, then starts the countdown, whose text comes back through showMessageText. On success,
 * registration opens the info editor in mode 2 and a reset returns home; notices are shown as
 * errors.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.presenter.AccountPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.LoginResultView;
import cn.galvalin.fgame.ui.widget.AccountItemView;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;

public class SubmitActivity extends BaseAccountActivity implements LoginResultView {

    @Bind(R.id.tips_tv)
    TextView mTvTips;
    @Bind(R.id.vfc_aiv)
    AccountItemView mAivVfc;
    @Bind(R.id.psw_aiv)
    AccountItemView mAivPsw;
    @Bind(R.id.channel_code_aiv)
    AccountItemView mAivChannelCode;
    @Bind(R.id.submit_tv)
    TextView mTvSubmit;

    /**
     * Page 2 means registration. In onCreate, 1 or any other value runs reset mode, while
     * showLoginSuccess returns home only for 1.
     */
    int accountPage;

    String phone;
    String countryCode;

    boolean pendingFlag;

    /**
     * Taken from the password row in bindListeners and given its own click listener there.
     */
    ImageView pswIndicator;

    @Override
    protected int onKeyboardHidden() {
        return R.layout.activity_submit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (accountPage == 2) {
            getMenuInflater().inflate(R.menu.menu_common, menu);
            MenuItem registerMi = menu.findItem(R.id.menu_common);
            registerMi.setTitle(R.string.login);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_common == item.getItemId()) {
            openActivity(LoginActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        if (accountPage == 2) {
            setTitle(R.string.register);
            mTvSubmit.setText(R.string.register);
        } else {
            setTitle(R.string.reset_psw);
            mTvSubmit.setText(R.string.reset_psw);
            // Reset mode hides the channel code row and moves the password row to position 2.
            mAivChannelCode.setVisibility(View.GONE);
            mAivPsw.setItemPosition(2);
        }
        // Both code fields switch to plain text input, which also accepts letters.
        mAivVfc.getEtContent().setInputType(InputType.TYPE_CLASS_TEXT);
        mAivChannelCode.getEtContent().setInputType(InputType.TYPE_CLASS_TEXT);
        // This runs once before the watchers are attached, so the button starts disabled while the
        // fields are empty.
        updateSubmitState();
        bindListeners();
        // readArguments and this call both need presenter to be set already by createPresenter.
        presenter.startCountdown();
    }

    private void bindListeners() {
        mAivVfc.setMsgActionListener(new SubmitClickListener(this));
        mAivVfc.setEtTextWatcherListener(new FirstFormTextWatcher(this));
        mAivPsw.setEtTextWatcherListener(new SecondFormTextWatcher(this));
        pswIndicator = mAivPsw.getIndicatorIv();
        pswIndicator.setOnClickListener(new PasswordVisibilityClickListener(this));
        mTvSubmit.setOnClickListener(new SubmitRegisterClickListener(this));
    }

    // Submit needs a verification code and a password of at least 6 characters
    final void updateSubmitState() {
        String vcf = mAivVfc.getEtTextStr();
        if (StringUtils.isEmpty(vcf)) {
            mTvSubmit.setEnabled(false);
        } else {
            String psw = mAivPsw.getEtTextStr();
            // For example, code 1234 with password abc12 (5 characters) stays disabled, while
            // abc123 enables submit.
            if (StringUtils.isEmpty(psw) || psw.length() < 6) {
                mTvSubmit.setEnabled(false);
            } else {
                mTvSubmit.setEnabled(true);
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            countryCode = bundle.getString("country_code");
            // showPhoneTips runs only when extras exist. Without them, phone and countryCode stay
            // null and accountPage stays 0.
            showPhoneTips();
            accountPage = bundle.getInt("account_page");
        }
        presenter.getCarrierCode(this);
    }

    private void showPhoneTips() {
        String messageTip = ResourceUtil.getString(R.string.msg_tips);
        // With country code +1 and phone 5550100 the tip shows "+1 5550100". If both values are
        // null, concatenation yields "null null".
        String phoneNum = countryCode + " " + phone;
        mTvTips.setText(String.format(messageTip, phoneNum));
    }

    AccountPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        presenter = new AccountPresenter();
        return presenter;
    }

    @Override
    public void showMessageText(CharSequence sequence, boolean enabled) {
        mAivVfc.setMsgActionText(sequence);
        // The resend action's enabled state follows the presenter's flag directly, without
        // checking any field text.
        setResendEnabled(enabled);
    }

    @Override
    public void showLoginSuccess(LoginResponse loginResponse) {
        if (accountPage == 1) { // 忘记密码之后返回主界面
            returnToHome();
        } else {
            Navigator.openEditInfo(this, 2);
        }
    }

    @Override
    public void showLoginNotice(LoginResponse loginResponse) {
        showResponseError(loginResponse);
    }

    private TextView resendTv;

    private void setResendEnabled(boolean enabled) {
        // The action view is looked up once and cached; a null result is looked up again on the
        // next call.
        if (resendTv == null) {
            resendTv = mAivVfc.getMsgActionTv();
        }
        if (resendTv != null) {
            resendTv.setEnabled(enabled);
        }
    }

    @Override
    public void showData(Object data) {
        // Any data counts as a successful resend; the payload itself is not read.
        showToastRes(R.string.resend_verification_succeed);
    }

    @Override
    public void showDataError(Object error) {
        showError(error);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.registerSmsHandler(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unregisterSmsHandler(this);
    }
}
