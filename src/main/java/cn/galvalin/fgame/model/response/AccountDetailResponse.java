/*
 * Wraps one AccountDetail, held in the field dingDong, on top of HttpResponse; the getter and
 * setter read and replace it without copying.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.AccountDetail;

public class AccountDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private AccountDetail dingDong;

    public AccountDetail getDingDong() {
        return dingDong;
    }

    public void setDingDong(AccountDetail dingDong) {
        this.dingDong = dingDong;
    }
}
