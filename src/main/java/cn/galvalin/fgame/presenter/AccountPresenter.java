/*
 * Validates input for password reset and account registration, then sends each request as an Rx
 * stream on the io scheduler, with results delivered to the LoginResultView on the main thread.
 * SMS codes go through SMSSDK, and the SmsVerifyPresenter base calls back into handleResult,
 * handleError and showStatus. attachView must run before any method that touches the view. onStop
 * cancels both request types.
 */
package cn.galvalin.fgame.presenter;

import android.content.Context;
import android.os.Build;

import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.LoginResultView;
import cn.galvalin.fgame.util.AppInfoUtil;
import cn.galvalin.fgame.util.NativeStringResolver;
import cn.galvalin.fgame.util.UrlCodec;
import cn.smssdk.SMSSDK;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends SmsVerifyPresenter<LoginResponse, LoginResultView> {

    /**
     * Strong reference set by attachView beside the base class's weak one. detachView leaves it
     * set, and it is null before attachView.
     */
    private LoginResultView view;

    /**
     * These fields are copied from the latest submission once the phone and code checks pass, even
     * if the password check then rejects it.
     */
    private String phone;
    private String countryCode;
    private String verifyCode;
    /**
     * When true, handleError hides errors. sendSmsCode sets it to false before each send.
     */
    private boolean smsPending;

    /**
     * Kept so that a repeat submission or onStop can unsubscribe the request in flight. Each is
     * set to null after cancelling.
     */
    private Subscription registerSubscription;
    private Subscription resetSubscription;

    @Override
    public void onStop() {
        super.onStop();
        cancelReset();
        cancelRegister();
    }

    private void cancelReset() {
        if (resetSubscription != null) {
            resetSubscription.unsubscribe();
            resetSubscription = null;
        }
    }

    private void cancelRegister() {
        if (registerSubscription != null) {
            registerSubscription.unsubscribe();
            registerSubscription = null;
        }
    }

    @Override
    public void attachView(LoginResultView view) {
        super.attachView(view);
        this.view = view;
    }

    /**
     * 初始化短信验证并重置状态
     * @param context
     */
    public void getCarrierCode(Context context) {
        initSms(context);
        initEventHandler();
    }

    /**
     * 请求服务发送短信验证码
     * @param countryCode 手机号码国家区号
     * @param phone 手机号码
     */
    public void sendSmsCode(String countryCode, String phone) {
        // A single leading plus is removed, so "+86" is sent as "86". An empty phone sends nothing
        // and shows no message. A null countryCode with a phone throws NullPointerException.
        smsPending = false;
        if (!StringUtils.isEmpty(phone)) {
            SMSSDK.getVerificationCode(countryCode.startsWith("+") ? countryCode
                    .substring(1) : countryCode, phone);
        }
    }

    /**
     * 短信发送接口，处理发送请求返回值的处理
     * @param data 短信发送接口调用后的返回值
     */
    @Override
    protected void handleResult(Object data) {
        view.showData(data);
        startCountdown();
    }

    @Override
    protected void handleError(Throwable t) {
        if (!smsPending) {
            view.showDataError(t);
        }
    }

    @Override
    protected void onFinished(Object data) {
    }

    @Override
    protected void showStatus(CharSequence message, boolean lengthShort) {
        view.showMessageText(message, lengthShort);
    }
    

    /**
     * 重置密码
     * @param countryCode 手机号码国际区号
     * @param phone 手机号码
     * @param verifyCode 验证码
     * @param password 设置新密码
     */
    public void resetPassword(String countryCode, String phone, String verifyCode, String password) {
        // 检测手机号码是否合法
        if (StringUtils.isEmpty(phone)) {
            // Checks run in the order phone, code, password. Each failure shows one message and
            // returns without sending a request.
            view.showToastRes(R.string.pls_input_correct_phone);
        // 检测验证码是否合法
        } else if (StringUtils.isEmpty(verifyCode)) {
            view.showToastRes(R.string.pls_input_verification);
        } else {
            this.countryCode = countryCode;
            this.phone = phone;
            this.verifyCode = verifyCode;
            // 新密码长度需大于等于6位且不能包含中文字符
            if (password.length() < 6) {
                // Length is counted in chars: "abc12" (5) is rejected and "abc123" (6) passes. A
                // null password throws NullPointerException on length().
                view.showToastRes(R.string.password_less_than_six);
                // 检测设置密码是否中文
            } else if (StringUtils.containsChinese(password)) {
                view.showToastRes(R.string.password_should_not_include_chinese);
            // 请求重置操作开始执行
            } else {
                // The loading indicator shown here is dismissed in handleLogin once the response
                // arrives.
                view.showLoadingRes(R.string.resetting);
                // 处理明文密码
                password = NativeStringResolver.resolveString(password);
                // 生成服务器端所需的加密串
                String sign = UrlCodec.encodeUtf8(this.verifyCode + password + this.phone);
                // 请求服务器重置密码
                cancelReset();
                // The transformed password, not the typed one, goes into both the sign and the
                // request. For code "1234" and phone "13800000000" the signed text is "1234" +
                // password + "13800000000". Any earlier reset is cancelled first. RxJava uses the
                // subscribeOn nearest the source, so the request and the session save both run on
                // io.
                resetSubscription = ApiClient2.getApiService()
                        .resetPasswordNoLogin(sign, this.verifyCode, password, this.phone)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new AccountLoginAction(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AccountLoginSubscriber(this, view));
            }
        }
    }

    /**
     * 注册账号，校验规则与重置密码一致
     * @param countryCode 手机号码国际区号
     * @param phone 手机号码
     * @param verifyCode 验证码
     * @param password 设置新密码
     * @param inviteCode 邀请码
     */
    public void register(String countryCode, String phone, String verifyCode, String password, String inviteCode) {
        // 检测手机号码是否合法
        if (StringUtils.isEmpty(phone)) {
            // Same checks and messages as resetPassword, in the same order.
            view.showToastRes(R.string.pls_input_correct_phone);
        // 检测验证码是否合法
        } else if (StringUtils.isEmpty(verifyCode)) {
            view.showToastRes(R.string.pls_input_verification);
        } else {
            this.countryCode = countryCode;
            this.phone = phone;
            this.verifyCode = verifyCode;
            // 新密码长度需大于等于6位且不能包含中文字符
            if (password.length() < 6) {
                view.showToastRes(R.string.password_less_than_six);
            // 检测设置密码是否中文
            } else if (StringUtils.containsChinese(password)) {
                view.showToastRes(R.string.password_should_not_include_chinese);
            // 请求注册操作开始执行
            } else {
                view.showLoadingRes(R.string.registering);
                // 处理明文密码
                password = NativeStringResolver.resolveString(password);
                // 收集设备附加信息，发给服务器端
                GameApplication application = GameApplication.getGameApp();
                String deviceModel = AppInfoUtil.getDeviceModel(application);
                // The channel is read from app metadata under the key UMENG_CHANNEL.
                String channel = AppInfoUtil.getMetaData(application, "UMENG_CHANNEL");
                String systemVersion = Build.VERSION.RELEASE;
                String deviceId = DeviceUtil.getDeviceUniqueId(application);
                // 生成服务器端所需的加密串
                int accountType = 3; //注册账号类型
                // The sign text is channel, code, device id, password, invite code, the type 3 and
                // phone, concatenated in that order. A null channel or inviteCode appears in it as
                // the text "null", while createUser receives the null itself.
                String sign = UrlCodec.encodeUtf8(channel + this.verifyCode + deviceId + password + inviteCode + accountType + this.phone);

                // 请求服务器注册
                cancelRegister();
                // Cancels any earlier registration first. unsubscribeOn(io) moves the
                // unsubscription work off the calling thread.
                registerSubscription = ApiClient2.getApiService()
                        .createUser(sign, this.verifyCode, inviteCode, 3, password, deviceModel, channel,
                                systemVersion, deviceId, this.phone)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new LoginAction(this))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginSubscriber2(this, view));
            }
        }
    }

    /**
     * 根据请求响应类型，显示出不同的反馈信息
     */
    void handleLogin(LoginResponse response) {
        // Loading is dismissed first in every case. A null response, or one failing isStatusOK,
        // goes to showLoginNotice, which may then receive null.
        view.dismissLoading();
        if (response != null && response.isStatusOK()) {
            view.showLoginSuccess(response);
        } else {
            view.showLoginNotice(response);
        }
    }
}
