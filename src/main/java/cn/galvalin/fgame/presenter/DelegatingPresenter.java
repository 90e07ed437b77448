/*
 * Paged-list presenter that hands each loaded page and its number to the view's showPagedResponse,
 * using a strong view field set in attachView.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.PagedResponseView;

public abstract class DelegatingPresenter<T extends HttpResponse, V extends PagedResponseView> extends PagedListPresenter<T, V> {

    private V view;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void showPage(T response, int page) {
        view.showPagedResponse(response, page);
    }
}
