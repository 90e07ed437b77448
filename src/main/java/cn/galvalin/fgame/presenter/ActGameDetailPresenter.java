/*
 * Fetches an activity game's detail by the game's id and, when the response carries a game, shows
 * the game, its options and the result. Responses rejected by isInvalidResponse are dropped, and
 * request errors show nothing on the view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.ActGameDetailResponse;
import cn.galvalin.fgame.view.ActGameView;

import retrofit2.Call;

public class ActGameDetailPresenter extends NetworkPresenter<ActGameDetailResponse, ActGameView> {

    private Game game;

    public ActGameDetailPresenter(Game game) {
        super();
        this.game = game;
    }

    @Override
    public Call<ActGameDetailResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    protected Call<ActGameDetailResponse> createCall() {
        return ApiClient2.getApiService().getActivityGameDetail(game.id);
    }

    @Override
    public void onSuccess(ActGameDetailResponse response) {
        if (!isInvalidResponse(response)) {
            handleResponse(response);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void handleResponse(ActGameDetailResponse response) {
        ActGame actGame = response.getGame();
        // No isInvalidResponse override checks the game in this class, so a response without one
        // reaches this point and shows nothing.
        if (actGame != null) {
            getView().showActGame(actGame);
            getView().showActOptions(actGame.options);
            getView().showGameResult(response.getResult());
        }
    }
}
