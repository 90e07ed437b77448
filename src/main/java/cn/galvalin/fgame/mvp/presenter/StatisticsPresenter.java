/*
 * Turns the view's selected game type and a page number into the statistics request, and hands
 * each loaded page back to the view. The three overrides are the hooks used by the paging in
 * PagedListPresenter.
 */
package cn.galvalin.fgame.mvp.presenter;

import cn.galvalin.fgame.model.response.MyStatisticsResponse;
import cn.galvalin.fgame.mvp.view.StatisticsView;
import cn.galvalin.fgame.presenter.PagedListPresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的统计 presenter, 按所选场次分页加载
 */
public class StatisticsPresenter extends PagedListPresenter<MyStatisticsResponse, StatisticsView> {

    @Override
    public boolean isEmptyResponse(MyStatisticsResponse response) {
        // A failed status also counts as empty, as does a missing or zero-length record array.
        return response == null ||
                !response.isStatusOK() ||
                response.getRecords() == null ||
                response.getRecords().length == 0;
    }

    @Override
    public Call<MyStatisticsResponse> requestPage(int pageToLoad) {
        Map<String, Object> params = new HashMap<>();
        // 全部场次(0) sends no type filter.
        int gameType = getView().getSelectedGameType();
        // Types 1 to 4 are sent as they are, e.g. 2 sends guessingType=2; each page asks for 20
        // records.
        if (gameType != 0) {
            params.put("guessingType", gameType);
        }
        params.put("pageIndex", pageToLoad);
        params.put("pageSize", 20);

        return getApiService().getMyStatistics(params);
    }

    @Override
    public void showPage(MyStatisticsResponse response, int pageLoaded) {
        getView().onStatisticsLoaded(response, pageLoaded);
    }
}
