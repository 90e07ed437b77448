/*
 * Paged view to which DiamondRecordPresenter hands each diamond record response and its page.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.DiamondRecordResponse;

public interface DiamondRecordView extends LoadablePageView {

    void showDiamondRecords(DiamondRecordResponse diamondRecordResponse, int page);
}
