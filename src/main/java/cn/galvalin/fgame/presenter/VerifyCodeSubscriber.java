/*
 * Acts on the server's phone check for PhoneVerifyPresenter. Depending on the type, status 200 or
 * 1000 either starts the SMS request or stops with a toast. Any other outcome shows a failure
 * toast.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class VerifyCodeSubscriber extends LoadingSubscriber<HttpResponse> {
    final int type;
    final PhoneVerifyPresenter presenter;

    VerifyCodeSubscriber(PhoneVerifyPresenter presenter, BaseView view, boolean showLoading, int type) {
        super(view, showLoading);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(HttpResponse result) {
        if (result != null) {
            int statusCode = result.getStatusCode();
            // For type 1, 200 stops with the registrable toast and 1000 starts the SMS request;
            // any other type swaps them, e.g. type 0 with 200 sends the code and with 1000 shows
            // the registered toast.
            if (type == 1) {
                if (statusCode == 200) {
                    presenter.view.dismissLoading();
                    presenter.view.showToastRes(R.string.phone_is_registeralbe);
                    return;
                } else if (statusCode == 1000) {
                    presenter.startCountdownTimer();
                    return;
                }
            } else {
                if (statusCode == 200) {
                    presenter.startCountdownTimer();
                    return;
                } else if (statusCode == 1000) {
                    presenter.view.dismissLoading();
                    presenter.view.showToastRes(R.string.phone_is_registered);
                    return;
                }
            }

        }
        // Reached for a null result or any other status code.
        presenter.view.dismissLoading();
        presenter.view.showToastRes(R.string.verify_failed);
    }
}
