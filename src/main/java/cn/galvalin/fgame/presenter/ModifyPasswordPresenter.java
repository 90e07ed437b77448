/*
 * Checks the old and new passwords, then sends a password change with both passed through
 * NativeStringResolver. The request runs on io, and ModifyPasswordSubscriber shows the reply on
 * the main thread through the view field. One request is tracked at a time; a new one or onStop
 * unsubscribes the earlier one.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.HttpResponseView;
import cn.galvalin.fgame.util.NativeStringResolver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPasswordPresenter extends BasePresenter<HttpResponse, HttpResponseView> {

    /**
     * Set in attachView and read by ModifyPasswordSubscriber; detachView leaves it in place.
     */
    HttpResponseView view;
    private rx.Subscription subscription;

    @Override
    public void onStop() {
        super.onStop();
        unsubscribe();
    }

    @Override
    public void handleResponse(HttpResponse response) {
    }

    @Override
    public void attachView(HttpResponseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void detachView(boolean cancel) {
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void modifyPassword(String password, String newPassword) {
        // Stops at the first failure: empty old password, empty new password, new password shorter
        // than 6, new password with Chinese characters. For example "abc12" fails on length. The
        // old password is only checked for emptiness.
        if (StringUtils.isEmpty(password)) {
            view.showToastRes(R.string.old_password_should_not_be_empty);
        } else if (StringUtils.isEmpty(newPassword)) {
            view.showToastRes(R.string.new_password_should_not_be_empty);
        } else if (newPassword.length() < 6) {
            view.showToastRes(R.string.password_less_than_six);
        } else if (StringUtils.containsChinese(newPassword)) {
            view.showToastRes(R.string.password_should_not_include_chinese);
        } else {
            view.showLoadingRes(R.string.modifying);
            String password2 = NativeStringResolver.resolveString(password);
            String newPassword2 = NativeStringResolver.resolveString(newPassword);
            unsubscribe();
            // unsubscribeOn(io) moves the cancellation of an earlier request off the main thread.
            subscription = ApiClient2.getApiService()
                    .updatePassword(password2, newPassword2)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModifyPasswordSubscriber(this, view));
        }
    }
}
