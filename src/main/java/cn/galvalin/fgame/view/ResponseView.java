package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

/**
 * A normal view to show server response.
 */
public interface ResponseView<T extends HttpResponse> extends BaseView {

    /**
     * T fixes the concrete HttpResponse subtype each implementation receives.
     */
    void showResponse(T response);
}
