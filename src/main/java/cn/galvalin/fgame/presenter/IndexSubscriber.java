/*
 * Delivers the current index quotes that GameMainPresenter.loadIndexes requests to the attached
 * IndexGroupView. It clears the presenter's indexLoading flag on completion or error, which lets
 * the next poll start a new request.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;
import cn.galvalin.fgame.view.IndexGroupView;

import java.util.List;

class IndexSubscriber extends SimpleSubscriber {
    final GameMainPresenter presenter;

    IndexSubscriber(GameMainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleIndexes((List<Index>) object);
    }

    public void handleIndexes(List<Index> result) {
        // A null list or a detached view is ignored; onCompleted still clears the flag.
        if (result != null && presenter.isViewAttached())
            ((IndexGroupView) presenter.getView()).showIndexes(result);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        presenter.setIndexLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.setIndexLoading(false);
    }
}
