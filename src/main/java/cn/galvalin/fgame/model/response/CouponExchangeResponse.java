/*
 * Adds a single String field, gainContent, to HttpResponse, read and written through its getter
 * and setter and null until set.
 */
package cn.galvalin.fgame.model.response;

public class CouponExchangeResponse extends HttpResponse {
    private static final long serialVersionUID = -107196921958919875L;
    private String gainContent;

    public String getGainContent() {
        return gainContent;
    }

    public void setGainContent(String gainContent) {
        this.gainContent = gainContent;
    }
}
