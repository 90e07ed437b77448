/*
 * Generic paged view that receives a typed response together with its page number.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

public interface PagedResponseView<T extends HttpResponse> extends LoadablePageView {

    void showPagedResponse(T response, int page);
}
