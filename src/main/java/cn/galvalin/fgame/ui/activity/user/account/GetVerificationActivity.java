/*
 * First step of registration and password recovery, where the user enters a phone number and
 * requests a code. The account_page extra picks the title, the agreement row and the login menu
 * item. When the presenter delivers a Bundle, the page number is added to it and SubmitActivity
 * opens with that bundle. The presenter is attached and its SMS handler registered in onStart, and
 * the handler is unregistered in onStop.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.PhoneVerifyPresenter;
import cn.galvalin.fgame.view.MessageView;
import cn.galvalin.fgame.ui.widget.AccountItemView;

public class GetVerificationActivity extends BaseAccountActivity implements MessageView {
    @Bind(R.id.phone_aiv)
    AccountItemView mAivPhone;
    @Bind(R.id.user_agreement_container)
    View mVUserAgreementContainer;
    @Bind(R.id.user_agreement_tv)
    TextView mTvUserAgreement;

    // 1: find password, 2: register
    int accountPage;

    /**
     * Holds the inverse of the last enabled flag passed to showMessageText.
     */
    boolean resendDisabled;

    protected TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    @Override
    protected int onKeyboardHidden() {
        return R.layout.activity_get_verification;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter = new PhoneVerifyPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The login shortcut appears only on the registration page, reusing the common menu item
        // with a new title.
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
        Bundle bundle = getIntent().getExtras();
        // Without extras, accountPage stays 0, so neither title branch runs and the agreement row
        // stays visible.
        if (bundle != null) {
            accountPage = bundle.getInt("account_page");
        }
        // presenter must already be set by createPresenter at this point, or this call throws a
        // NullPointerException.
        presenter.getCarrierCode(this);
        if (accountPage == 1) {
            setTitle(R.string.find_psw);
            ViewHelper.setVisible(mVUserAgreementContainer, false);
        } else if (accountPage == 2) {
            setTitle(R.string.register);
        }

        bindListeners();
        String phone = mAivPhone.getEtTextStr();
        // An empty phone field at start disables the send action until text is entered.
        if (StringUtils.isEmpty(phone)) {
            mAivPhone.getMsgActionTv().setEnabled(false);
        }
    }

    private void bindListeners() {
        mAivPhone.getEtContent().addTextChangedListener(phoneTextWatcher);
        mAivPhone.setMsgActionListener(new SendVerificationClickListener(this));
        if (accountPage == 2) {
            mTvUserAgreement.setOnClickListener(new HelpLinkClickListener(this));
        }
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

    @Override
    public void showMessageText(CharSequence sequence, boolean enabled) {
        mAivPhone.setMsgActionText(sequence);

        resendDisabled = !enabled;
        // The action turns on only when enabled is true and the phone field has text. For example,
        // enabled true with an empty field still disables it.
        if (enabled && !StringUtils.isEmpty(mAivPhone.getEtTextStr())) {
            mAivPhone.getMsgActionTv().setEnabled(true);
        } else {
            mAivPhone.getMsgActionTv().setEnabled(false);
        }
    }

    PhoneVerifyPresenter presenter;

    @Override
    public void showData(Object data) {
        if (data instanceof Bundle) {
            Bundle bundle = (Bundle) data;
            // The page number travels with the presenter's bundle so SubmitActivity can choose
            // register or reset mode. The countdown is then cancelled.
            bundle.putInt("account_page", accountPage);
            openActivityWithBundle(SubmitActivity.class, bundle);
            presenter.cancelCountdown();
        }
    }

    @Override
    public void showDataError(Object error) {
        showError(error);
    }
}
