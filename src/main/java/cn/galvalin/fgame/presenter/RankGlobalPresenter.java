/*
 * Requests the global rank list and passes it to the view. The page argument is fixed at 1 and
 * refreshes reuse createCall, so every request is identical; validity is checked in onSuccess
 * before handleResponse runs.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.RankGlobalResponse;
import cn.galvalin.fgame.view.RankGlobalView;

import retrofit2.Call;

public class RankGlobalPresenter extends NetworkPresenter<RankGlobalResponse, RankGlobalView> {

    @Override
    protected Call<RankGlobalResponse> createCall() {
        return getApiService().getRankGlobal(1);
    }

    @Override
    public void handleResponse(RankGlobalResponse response) {
        getView().showRankGlobal(response);
    }

    @Override
    public Call<RankGlobalResponse> createRefreshCall() {
        return createCall();
    }

    /**
     * A refresh reaches the view only when the response is valid.
     */
    @Override
    public void onSuccess(RankGlobalResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }
}
