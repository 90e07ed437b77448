/*
 * Shows the city ranking through showRankMore when a view is attached. Error handling comes from
 * HttpResponseSubscriber, with the presenter passed in as its SingleRequestPresenter controller.
 * Unlike the global subscriber, it sets no loaded flags.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.RankCityResponse;
import cn.galvalin.fgame.model.subscriber.HttpResponseSubscriber;
import cn.galvalin.fgame.view.RankView;

class RankCitySubscriber extends HttpResponseSubscriber {
    final RankBannerPresenter presenter;

    RankCitySubscriber(RankBannerPresenter presenter,
                       SingleRequestPresenter controller) {
        super(controller);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        handleRankCity((RankCityResponse) response);
    }

    public void handleRankCity(RankCityResponse response) {
        if (presenter.isViewAttached()) {
            ((RankView) presenter.getView()).showRankMore(response);
        }
    }
}
