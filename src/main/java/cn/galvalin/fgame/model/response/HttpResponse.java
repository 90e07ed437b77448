/*
 * Common base of the API responses: a status code and a message, with isStatusOK true only for
 * code 200.
 */
package cn.galvalin.fgame.model.response;

import java.io.Serializable;

/**
 * 接口返回的通用部分：状态码和提示信息
 */
public class HttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 状态码，200为成功；1009、1010为登录失效
     */
    private int statusCode;
    /**
     * 提示信息
     */
    private String msg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatusOK() {
        return statusCode == 200;
    }

    /**
     * A null response counts as failure, so callers need no separate null check.
     */
    public static boolean isResponseOk(HttpResponse response) {
        return response != null && response.isStatusOK();
    }
}
