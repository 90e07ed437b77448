/*
 * Paged view that receives each cup record response with its page number.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.CupRecordResponse;

public interface CupRecordView extends LoadablePageView {
    void showCupRecords(CupRecordResponse response, int page);
}
