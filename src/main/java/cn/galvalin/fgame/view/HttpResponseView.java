/*
 * Base view that receives a raw HttpResponse to present.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

public interface HttpResponseView extends BaseView {
    void showHttpResponse(HttpResponse httpResponse);
}
