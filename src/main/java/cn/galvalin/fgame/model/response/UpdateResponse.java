/*
 * Response body carrying one Update entity, exposed through the version property.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.Update;

public class UpdateResponse extends HttpResponse {
    private Update version;

    public Update getVersion() {
        return version;
    }

    public void setVersion(Update version) {
        this.version = version;
    }
}
