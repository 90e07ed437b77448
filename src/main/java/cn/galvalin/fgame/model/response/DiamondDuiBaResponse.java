/*
 * Adds one DiamondDuiBa object, result, to HttpResponse with a plain getter and setter; it is null
 * until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.DiamondDuiBa;

public class DiamondDuiBaResponse extends HttpResponse {
    private static final long serialVersionUID = 2396712327218993606L;
    private DiamondDuiBa result;

    public DiamondDuiBa getResult() {
        return result;
    }

    public void setResult(DiamondDuiBa result) {
        this.result = result;
    }

}
