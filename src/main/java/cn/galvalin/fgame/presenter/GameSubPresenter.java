/*
 * Fetches the sub-types of one guessing type, given by the typeId fixed at construction. It shows
 * the type's image, help text and help link, plus its game list, in a MainGameView. A refresh
 * sends the same request as the first load.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.GameSubResponse;
import cn.galvalin.fgame.view.MainGameView;

import retrofit2.Call;

public class GameSubPresenter extends NetworkPresenter<GameSubResponse, MainGameView> {

    private int typeId;

    public GameSubPresenter(int typeId) {
        this.typeId = typeId;
    }

    @Override
    protected Call<GameSubResponse> createCall() {
        return getApiService().getGuessingSubTypes(typeId);
    }

    @Override
    public void handleResponse(GameSubResponse result) {
        // Skips the update if the view detached while the request was in flight.
        if (isViewAttached()) {
            getView().showGameInfo(result.getTypeImage(), result.getHelpInfo(), result.getHelpUrl());
            getView().showMainGames(result.getGuessings());
        }
    }

    @Override
    public Call<GameSubResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    public void onSuccess(GameSubResponse result) {
        // Invalid responses are dropped without notice, so handleResponse reads result without its own
        // null check.
        if (isInvalidResponse(result))
            return;
        handleResponse(result);
    }
}
