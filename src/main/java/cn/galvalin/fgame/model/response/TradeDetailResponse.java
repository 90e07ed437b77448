/*
 * Holds one TradeDetail object under the field billDetails, read and written through a plain
 * getter and setter and null until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.TradeDetail;

/***
 * 交易详情
 */
public class TradeDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private TradeDetail billDetails;

    public TradeDetail getBillDetails() {
        return billDetails;
    }

    public void setBillDetails(TradeDetail billDetails) {
        this.billDetails = billDetails;
    }
}
