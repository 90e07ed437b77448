/*
 * Checks the phone and password, then logs in. The password is passed through
 * NativeStringResolver, and the sign is the URL-encoded resolved password followed by the phone.
 * LoginSuccessAction2 saves the session on the io thread before the reply reaches the main thread,
 * where LoginSubscriber shows it on the view. Only one login is tracked; a new attempt or onStop
 * unsubscribes the earlier one.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.LoginView;
import cn.galvalin.fgame.util.NativeStringResolver;
import cn.galvalin.fgame.util.UrlCodec;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginResponse, LoginView> {

    private rx.Subscription subscription;
    /**
     * Set in attachView and read directly by LoginSubscriber; detachView leaves it in place.
     */
    LoginView view;

    @Override
    public void handleResponse(LoginResponse loginResponse) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean cancel) {

    }

    public void login(String phone, String password) {
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, then empty password, then a password containing Chinese characters.
        if (StringUtils.isEmpty(phone)) {
            view.showToastRes(R.string.pls_input_correct_phone);
        } else if (StringUtils.isEmpty(password)) {
            view.showToastRes(R.string.pls_input_password);
        } else if (StringUtils.containsChinese(password)) {
            view.showToastRes(R.string.password_should_not_include_chinese);
        } else {
            view.showLoadingRes(R.string.logining);
            // The resolved password, not the raw input, is both signed and sent.
            String password2 = NativeStringResolver.resolveString(password);
            // For phone p and resolved password r, the signed text is r followed by p, then
            // URL-encoded as UTF-8.
            String sign = UrlCodec.encodeUtf8(password2 + phone);
            // Calling onStop cancels any earlier login before the subscription is replaced; it
            // also runs the base onStop.
            onStop();//取消登录
            // doOnNext sits before observeOn, so the session is saved on a background thread
            // before the view sees the reply; cancelling also happens on io.
            subscription = ApiClient2.getApiService()
                    .login(sign, phone, password2)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new LoginSuccessAction2(this))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginSubscriber(this, view));

        }
    }
}
