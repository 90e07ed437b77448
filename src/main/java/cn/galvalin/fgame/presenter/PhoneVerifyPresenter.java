/*
 * Checks a phone number with the server, then asks SMSSDK to send a verification code, and reports
 * the phone and country code to a MessageView once the code flow succeeds. requestCode stores the
 * phone and starts the check. VerifyCodeSubscriber uses the status and the type to decide whether
 * startCountdownTimer sends the SMS request. getCarrierCode initialises the SMS side and its event
 * handler.
 */
package cn.galvalin.fgame.presenter;

import android.content.Context;
import android.os.Bundle;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.MessageView;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.smssdk.SMSSDK;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号码验证
 */
public class PhoneVerifyPresenter extends SmsVerifyPresenter<LoginResponse, MessageView> {

    private String phone;

    /**
     * May carry a leading plus, which resolveCountryCode strips before the number goes to SMSSDK.
     */
    private String countryCode = "86";

    /**
     * Own copy of the attached view, read by VerifyCodeSubscriber; null until attachView.
     */
    MessageView view;

    /**
     * Holds the phone check request that cancelCountdown cancels.
     */
    private Subscription codeSubscription;

    @Override
    public void onStop() {
        super.onStop();
        cancelCountdown();
    }

    public void cancelCountdown() {
        if (codeSubscription != null) {
            codeSubscription.unsubscribe();
            codeSubscription = null;
        }
    }

    @Override
    public void attachView(MessageView view) {
        super.attachView(view);
        this.view = view;
    }

    /**
     * Strips one leading plus and falls back to 86 when the value is empty, e.g. "+852" gives
     * "852" and "+" gives "86".
     */
    private String resolveCountryCode() {
        String code;
        if (StringUtils.isEmpty(countryCode)) {
            code = "86";
        } else {
            code = countryCode;
            if (countryCode.startsWith("+")) {
                code = countryCode.substring(1);
            }
            if (StringUtils.isEmpty(code)) {
                code = "86";
            }
        }
        return code;
    }

    public void getCarrierCode(Context context) {
        initSms(context);

        // The second element of the returned array becomes the country code; on null the current
        // value is kept.
        String[] code = getCountries(context, "42");
        if (code != null) {
            this.countryCode = code[1];
        }
        initEventHandler();
    }

    public void requestCode(String content, int type) {

        if (StringUtils.isEmpty(content)) {
            view.showMessage(ResourceUtil.getString(R.string.pls_input_correct_phone));
        } else {
            this.phone = content;
            view.showLoadingRes(R.string.verifying);
            // Cancels any earlier check so that only the latest number's result reaches the view.
            cancelCountdown();

            codeSubscription = ApiClient2.getApiService().checkPhoneValidation(content)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VerifyCodeSubscriber(this, view, false, type));
        }
    }

    public void startCountdownTimer() {
        view.showLoadingRes(R.string.loading);
        // phone is the number stored by the last requestCode call.
        SMSSDK.getVerificationCode(resolveCountryCode(), phone);
    }

    @Override
    protected void handleResult(Object result) {
        Bundle data = new Bundle();
        data.putString("phone", phone);
        // Stores the raw countryCode, which may still carry a plus, not the resolved value sent to
        // SMSSDK.
        data.putString("country_code", countryCode);
        view.showData(data);
    }

    @Override
    protected void handleError(Throwable error) {
        view.showDataError(error);
    }

    @Override
    protected void showStatus(CharSequence text, boolean keepWindow) {
        super.showStatus(text, keepWindow);
        view.showMessageText(text, keepWindow);
    }
}
