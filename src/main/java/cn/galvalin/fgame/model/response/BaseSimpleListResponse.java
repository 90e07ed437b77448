/*
 * Abstract HTTP response whose subclasses return their list payload as an array of entities.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.IEntity;

public abstract class BaseSimpleListResponse<E extends IEntity> extends HttpResponse {
    private static final long serialVersionUID = -1102876311532224952L;

    public abstract E[] getData();

}
