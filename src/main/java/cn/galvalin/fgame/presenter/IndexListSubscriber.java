/*
 * Receives the current index list for GameDetailPresenter and shows its first entry on the
 * presenter's view. When the stream completes or fails, it clears the presenter's indexLoading
 * flag so that polling can start again.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

import java.util.List;

class IndexListSubscriber extends SimpleSubscriber {

    final GameDetailPresenter gameDetailPresenter;

    IndexListSubscriber(GameDetailPresenter gameDetailPresenter) {

        this.gameDetailPresenter = gameDetailPresenter;
    }

    @Override
    public void onNext(Object indexes) {

        // The item must be a List of Index; the cast is unchecked, so a wrong element type fails
        // only when get(0) is assigned.
        showIndex((List<Index>) indexes);
    }

    public void showIndex(List<Index> indexes) {

        // A null or empty list shows nothing. The view may have detached while the request ran, so
        // the reply is used only while it is still attached.
        if (indexes != null && indexes.size() > 0 && gameDetailPresenter.isViewAttached()) {
            Index index = indexes.get(0);
            if (index != null && gameDetailPresenter.isViewAttached()) {
                gameDetailPresenter.getView().showIndex(index);
            }
        }

    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        gameDetailPresenter.setIndexLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        gameDetailPresenter.setIndexLoading(false);
    }
}
