/*
 * Shows the diamond-exchange response on the rank screen only when the presenter still has a view
 * and isResponseOk accepts it. Any other response is dropped without a message.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;
import cn.galvalin.fgame.view.RankView;

class DiamondDuiBaSubscriber extends SimpleSubscriber {
    final RankBannerPresenter presenter;

    DiamondDuiBaSubscriber(RankBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleDuiBa((DiamondDuiBaResponse) o);
    }

    public void handleDuiBa(DiamondDuiBaResponse response) {
        if (presenter.isViewAttached()) {
            if (HttpResponse.isResponseOk(response)) {
                ((RankView) presenter.getView()).showDuiBa(response);
            }
        }
    }
}
