/*
 * Submits user feedback and reports the result through a SimpleResultView. At most one submission
 * subscription is held, and it is cancelled in onStop.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.SimpleResultView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<HttpResponse, SimpleResultView> {
    /**
     * Set by attachView. detachView leaves it in place.
     */
    SimpleResultView view;
    private rx.Subscription subscription;

    @Override
    public void handleResponse(HttpResponse response) {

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
    public void onStart() {

    }

    @Override
    public void attachView(SimpleResultView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    public void submitFeedback(String content, String contacts) {
        // Empty content only shows a toast and sends nothing. Contacts are sent as given, even
        // when empty.
        if (!StringUtils.isEmpty(content)) {
            view.showLoadingRes(R.string.submitting);
            // Cancels any earlier submission before replacing the subscription. This also runs the
            // base class onStop.
            onStop();
            subscription = ApiClient2.getApiService().submitFeedback(contacts, content)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedbackCallback(this, view));
        } else {
            view.showToastRes(R.string.pls_input_feedback_content);
        }
    }
}
