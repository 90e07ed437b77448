/*
 * Adds one SignInResult object, result, to HttpResponse with a plain getter and setter, null until
 * set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.SignInResult;

public class SignInResponse extends HttpResponse {
    private static final long serialVersionUID = 278428081826553268L;
    private SignInResult result;

    public SignInResult getResult() {
        return result;
    }

    public void setResult(SignInResult result) {
        this.result = result;
    }
}
