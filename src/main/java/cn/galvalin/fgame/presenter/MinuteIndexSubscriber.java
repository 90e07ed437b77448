package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.MinuteIndexResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

/**
 * Handles the request started by AreaGamePresenter.loadIndex and resets the presenter's loading
 * flags when it ends.
 */
class MinuteIndexSubscriber extends SimpleSubscriber {
    MinuteIndexSubscriber(AreaGamePresenter presenter) {
        this.presenter = presenter;
    }

    final AreaGamePresenter presenter;

    @Override
    public void onNext(Object t) {
        showMinuteIndex((MinuteIndexResponse) t);
    }

    public void showMinuteIndex(MinuteIndexResponse response) {
        if (presenter.isViewAttached()) {
            // lastClose is divided by 10000 before display, e.g. 32150000 becomes 3215.0. areaGame
            // must already be set, which holds once handleResponse has run.
            presenter.getView().showMinutelyIndexes(presenter.areaGame.lastClose / 10000f, response.getMinutelyIndexes());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Success marks the data loaded and an error marks it not loaded. Both paths clear loading
        // and indexLoading so poll() can run again.
        presenter.setLoading(false);
        presenter.setLoaded(true);
        presenter.setIndexLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.setLoading(false);
        presenter.setLoaded(false);
        presenter.setIndexLoading(false);
    }
}
