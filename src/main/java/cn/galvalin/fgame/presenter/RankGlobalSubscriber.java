/*
 * Shows the global ranking and records that it loaded. Success sets globalLoaded and the loaded
 * flag even when no view is attached, so the state outlasts a detached screen.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RankGlobalResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;
import cn.galvalin.fgame.view.RankView;

class RankGlobalSubscriber extends HttpResponseSubscriber {
    final RankBannerPresenter presenter;

    RankGlobalSubscriber(RankBannerPresenter presenter,
                         SingleRequestPresenter controller) {
        super(controller);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        handleRankGlobal((RankGlobalResponse) response);
    }

    public void handleRankGlobal(RankGlobalResponse response) {
        presenter.globalLoaded = true;
        presenter.setLoaded(true);
        if (presenter.isViewAttached()) {
            ((RankView) presenter.getView()).showRank(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loaded is cleared only if the global list never arrived, so a list shown earlier stays
        // marked loaded. Base error handling runs afterwards.
        if (!presenter.globalLoaded) {
            presenter.setLoaded(false);
        }
        super.onError(e);
    }
}
