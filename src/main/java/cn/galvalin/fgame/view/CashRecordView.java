/*
 * Paged view that receives each cash record response with its page number.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.CashRecordResponse;

public interface CashRecordView extends LoadablePageView {

    void showCashRecords(CashRecordResponse response, int page);
}
