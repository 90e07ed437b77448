/*
 * Receives the diamond exchange result and shows it on the presenter's view. Nothing is shown
 * after detaching, for a response HttpResponse rejects, or when the view is not a
 * DiamondDuiBaView.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;
import cn.galvalin.fgame.view.DiamondDuiBaView;

class DiamondInfoCallback extends SimpleSubscriber {
    final DiamondPresenter presenter;
    DiamondInfoCallback(DiamondPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object r) {
        // Each emitted item is cast, so anything other than a DiamondDuiBaResponse throws
        // ClassCastException.
        onDiamondLoaded((DiamondDuiBaResponse) r);
    }

    public void onDiamondLoaded(DiamondDuiBaResponse response) {
        if (presenter.isViewAttached() && HttpResponse.isResponseOk(response)) {
            if (presenter.getView() instanceof DiamondDuiBaView) {
                ((DiamondDuiBaView) presenter.getView()).showDuiBa(response);
            }
        }
    }
}
