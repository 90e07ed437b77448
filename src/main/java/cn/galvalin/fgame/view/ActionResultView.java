package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

/**
 * A view for direct response of a action on backend.
 */
public interface ActionResultView extends BaseView {

    /**
     * Receives the raw backend response to a single action.
     */
    void showActionResult(HttpResponse response);
}
