/*
 * Base for screens that verify a phone number by SMS. It initializes the SMS SDK, looks up country
 * data from the carrier code or a given country code, and registers an SmsEventHandler whose
 * results reach the handleError, handleResult and onFinished hooks. It also runs a 30-second
 * resend countdown and sends its text to showStatus. initEventHandler must run before
 * registerSmsHandler, because both register calls pass eventHandler.
 */
package cn.galvalin.fgame.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Html;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.util.MaiboNative;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public abstract class SmsVerifyPresenter<T extends HttpResponse, V extends BaseView> extends BasePresenter<T, V> {

    protected EventHandler eventHandler;

    private ResendTimer timer;
    /**
     * The number of seconds shown in the resend text; onTick decrements it after each use.
     */
    private int countdown = 30;
    /**
     * Tick length in milliseconds; with countdown at 30 the timer runs 30 × 1000 = 30000 ms.
     */
    private int interval = 1000;
    private boolean useSendText = true;

    /**
     * SmsEventSubscriber reads this field to dismiss loading, and attachView is what sets it.
     */
    BaseView view;
    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        cancelCountdown();
    }

    public void initSms(Context context) {
        SMSSDK.initSDK(context, MaiboNative.getKey(), MaiboNative.getToken());
    }

    public String[] getCountries(Context context, String preferredCountryCode) {
        // 根据运营商代码获取国家，获取不到时按传入的国家代码获取
        String carrier = getCarrierCode(context);
        String[] country = null;
        if (!StringUtils.isEmpty(carrier)) {
            country = SMSSDK.getCountryByMCC(carrier);
        }
        if (country == null) {
            country = SMSSDK.getCountry(preferredCountryCode);
        }
        return country;
    }

    /**
     * Prefers the network operator code and falls back to the SIM operator code, which may also be
     * empty.
     */
    private String getCarrierCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = telephonyManager.getNetworkOperator();
        if (!StringUtils.isEmpty(carrier)) {
            return carrier;
        }
        carrier = telephonyManager.getSimOperator();
        return carrier;
    }

    protected void initEventHandler() {
        eventHandler = new SmsEventHandler(this);
    }

    /**
     * Empty defaults that subclasses override; SmsEventSubscriber calls them on the main thread.
     */
    protected void handleError(Throwable throwable) {}
    protected void handleResult(Object result) {}
    protected void onFinished(Object result) {}

    public void registerSmsHandler(Context context) {
        try {
            SMSSDK.registerEventHandler(eventHandler);
        } catch (Exception e) {
            // On failure the SDK is initialized again, the calling thread sleeps 2 seconds, and
            // registration is tried once more; a second failure is not caught.
            e.printStackTrace();
            initSms(context);
            SystemClock.sleep(2000);
            SMSSDK.registerEventHandler(eventHandler);
        }
    }

    public void unregisterSmsHandler(Context context) {
        try {
            SMSSDK.unregisterEventHandler(eventHandler);
        } catch (Exception e) {
            // Uses the same single retry as registerSmsHandler.
            e.printStackTrace();
            initSms(context);
            SystemClock.sleep(2000);
            SMSSDK.unregisterEventHandler(eventHandler);
        }
    }

    public void startCountdown() {
        startCountdownTimer();
    }

    private void startCountdownTimer() {
        // Reset before start so that a restarted countdown shows 30 again.
        countdown = 30;
        if (timer == null) {
            // The timer's length is fixed here from countdown at creation, and later starts reuse
            // it.
            timer = new ResendTimer(countdown * interval, interval);
        }
        // Cancelling first restarts a running timer from its full length.
        timer.cancel();
        timer.start();
    }

    private class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the current countdown and then decrements it, so the first tick shows 30 and
            // the next shows 29.
            String raw = String.format(ResourceUtil.getString(R.string.resend_verification_after), countdown--);
            CharSequence styled = Html.fromHtml(raw);
            showStatus(styled, false);
        }

        @Override
        public void onFinish() {
            // Re-enables the control, with useSendText choosing between the send and resend
            // labels.
            showStatus(ResourceUtil.getString(useSendText ? R.string.send_verification : R.string.resend_verification), true);
        }
    }

    private void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            // Nulled so the next startCountdown builds a new timer.
            timer = null;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void handleResponse(T response) {

    }

    protected void showStatus(CharSequence status, boolean enable) {

    }
}
