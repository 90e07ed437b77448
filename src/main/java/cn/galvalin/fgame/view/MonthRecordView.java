/*
 * Paged view that receives each month record response with its page number.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.MonthRecordResponse;

public interface MonthRecordView extends LoadablePageView {

    void showMonthRecords(MonthRecordResponse response, int page);
}
