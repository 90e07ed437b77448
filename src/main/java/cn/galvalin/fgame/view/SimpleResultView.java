package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

/**
 * A view to respond the result of some action on backend.
 */
public interface SimpleResultView extends BaseView {
    /**
     * Receives the raw backend response to an action.
     */
    void showSimpleResult(HttpResponse response);
}
