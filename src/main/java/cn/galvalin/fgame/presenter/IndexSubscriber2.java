/*
 * Shows the first Index of a current-index list on the AreaGamePresenter's view; a null or empty
 * list, a null first element or a detached view shows nothing.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

import java.util.List;

class IndexSubscriber2 extends SimpleSubscriber {
    IndexSubscriber2(AreaGamePresenter presenter) {
        this.presenter = presenter;
    }

    final AreaGamePresenter presenter;

    @Override
    public void onNext(Object list) {
        // The emitted value is cast unchecked to a list of Index.
        showIndex((List<Index>) list);
    }

    public void showIndex(List<Index> indexes) {
        if (indexes != null && indexes.size() > 0 && presenter.isViewAttached()) {
            Index index = indexes.get(0);
            if (index != null && presenter.isViewAttached()) {
                presenter.getView().showAreaIndex(index);
            }
        }
    }

}
