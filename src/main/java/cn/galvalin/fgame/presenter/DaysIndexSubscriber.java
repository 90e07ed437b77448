/*
 * Receives the five-day index data that HighLowGamePresenter.loadDays requests and passes it to
 * the attached HighLowView. It clears the presenter's loading flag when the stream completes or
 * fails.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.DaysIndexResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;
import cn.galvalin.fgame.view.HighLowView;

class DaysIndexSubscriber extends SimpleSubscriber {
    final HighLowGamePresenter presenter;

    DaysIndexSubscriber(HighLowGamePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        DaysIndexResponse result = (DaysIndexResponse) object;
        handleDays(result);
    }

    public void handleDays(DaysIndexResponse response) {
        // Skips the view update if the view detached while the request was in flight.
        if (presenter.isViewAttached())
            ((HighLowView) presenter.getView()).showDailyIndexes(response.getFiveDay());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        presenter.setLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.setLoading(false);
    }
}
