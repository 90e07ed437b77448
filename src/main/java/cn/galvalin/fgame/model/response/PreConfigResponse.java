/*
 * Adds one PreConfig object, result, holding the server's preset parameters, read and written
 * through a plain getter and setter.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.PreConfig;

/**
 * 获取服务器预置参数
 */
public class PreConfigResponse extends HttpResponse {
    private static final long serialVersionUID = -8107925153204781108L;

    private PreConfig result;

    public PreConfig getResult() {
        return result;
    }

    public void setResult(PreConfig result) {
        this.result = result;
    }
}
