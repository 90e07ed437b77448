/*
 * Passes an OK ad response that carries an image ad to MainPresenter's view, if the view is still
 * attached; other responses are dropped. MainPresenter.loadBanner passes itself as both
 * constructor arguments.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.ImageADResponse;
import cn.galvalin.fgame.model.subscriber.PresenterResponseSubscriber;

class ImageAdSubscriber extends PresenterResponseSubscriber<ImageADResponse> {

    final MainPresenter presenter;

    ImageAdSubscriber(MainPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ImageADResponse result) {
        if (HttpResponse.isResponseOk(result)) {
            if (result.getImageAD() != null && presenter.isViewAttached())
                presenter.getView().showAd(result);
        }
    }
}
