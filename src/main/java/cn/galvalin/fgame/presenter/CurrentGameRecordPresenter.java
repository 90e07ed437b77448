/*
 * Loads the current user's open orders for the game the view shows, page by page, and chooses the
 * endpoint from the view's game type. The empty check and the invalid check use the same test: a
 * response counts as empty or invalid when it is null, not OK, or holds no orders.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.CurrentGameRecordResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.CurrentGameRecordView;

import retrofit2.Call;

public class CurrentGameRecordPresenter extends DelegatingPresenter {

    @Override
    public boolean isEmptyResponse(HttpResponse response) {
        return isRecordInvalid((CurrentGameRecordResponse) response);
    }

    @Override
    public boolean isInvalidResponse(HttpResponse response) {
        return isRecordMissing((CurrentGameRecordResponse) response);
    }

    public boolean isRecordMissing(CurrentGameRecordResponse response) {
        // A null array and a zero-length array both mean no orders; the null check has to come
        // first, or reading the length throws a NullPointerException.
        return response == null || !response.isStatusOK() || response.getCurrentUserOrders() == null
                || response.getCurrentUserOrders().length == 0;
    }

    @Override
    public Call<CurrentGameRecordResponse> requestPage(int page) {
        // getView() must return a CurrentGameRecordView, or this cast throws a ClassCastException.
        Game currentGame = ((CurrentGameRecordView) getView()).getCurrentGame();
        if (currentGame != null) {
            int currentGameType = ((CurrentGameRecordView) getView()).getCurrentGameType();
            long gameId = currentGame.id;
            // Each game type has its own record endpoint
            switch (currentGameType) {
                case 1:
                    return getApiService().getCurrentIndexGameRecords(gameId, page);
                case 2:
                    return getApiService().getHighLowCurrentOrders(gameId, page);
                case 3:
                    return getApiService().getAreaCurrentOrders(gameId, page);
                case 4:
                    return getApiService().getActivityCurrentOrders(gameId, page);
            }
        }
        // Null is returned when the view has no current game or the type is outside 1 to 4; for
        // example, type 5 falls through the switch to this line.
        return null;
    }

    public boolean isRecordInvalid(CurrentGameRecordResponse response) {
        return response == null || !response.isStatusOK()
                || response.getCurrentUserOrders() == null
                || response.getCurrentUserOrders().length == 0;
    }
}
