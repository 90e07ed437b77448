package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.RealRecordResponse;

/**
 * A view to show the user's real records.
 */
public interface RealRecordView extends LoadablePageView {


    /**
     * @param response The response data.
     * @param page     The page requested.
     */
    void showRealRecords(RealRecordResponse response, int page);
}
