/*
 * HTTP response carrying a single DuiBa object in its result field, read and written through plain
 * accessors.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.DuiBa;

public class DuiBaResponse extends HttpResponse {
    private static final long serialVersionUID = 2396712327218993606L;

    private DuiBa result;

    public DuiBa getResult() {
        return result;
    }

    public void setResult(DuiBa result) {
        this.result = result;
    }
}
