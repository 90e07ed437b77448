package cn.galvalin.fgame.mvp.view;

import cn.galvalin.fgame.model.response.MyStatisticsResponse;
import cn.galvalin.fgame.view.LoadablePageView;

/**
 * 我的统计
 */
public interface StatisticsView extends LoadablePageView {

    /**
     * 全部场次0，指数预测1，涨跌预测2，区间预测3，主题预测4
     */
    int getSelectedGameType();

    /**
     * pageIndex tells which page of records the response fills.
     */
    void onStatisticsLoaded(MyStatisticsResponse response, int pageIndex);
}
