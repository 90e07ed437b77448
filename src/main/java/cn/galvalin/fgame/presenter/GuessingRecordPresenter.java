/*
 * Builds paged requests for guessing records, 20 per page, filtered by user, by guessing type, or
 * by type and id, and forwards each page to a GameRecordsView. A null body, a non-OK status or a
 * missing or empty record array counts as empty. showPage stops further paging when the first page
 * has no records.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.view.GameRecordsView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 大话记录 presenter, 按分页加载
 */
public class GuessingRecordPresenter extends PagedListPresenter<GameRecordResponse, GameRecordsView> {

    private BaseUser user;

    /**
     * 0 means no type filter; id is sent only when this is non-zero.
     */
    private int guessingType;

    private long id;

    public GuessingRecordPresenter(BaseUser user) {
        this(user, 0, 0);
    }

    public GuessingRecordPresenter(int guessingType, long id) {
        this(null, guessingType, id);
    }

    public GuessingRecordPresenter(BaseUser user, int guessingType, long id) {
        this.user = user;
        this.guessingType = guessingType;
        this.id = id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGuessingType(int guessingType) {
        this.guessingType = guessingType;
    }

    @Override
    public boolean isInvalidResponse(GameRecordResponse error) {
        // Paging never ends here on its own; the end is set through setHasMore in showPage.
        return false;
    }

    @Override
    public boolean isEmptyResponse(GameRecordResponse response) {
        return response == null ||
                !response.isStatusOK() ||
                response.getRecords() == null ||
                response.getRecords().length == 0;
    }

    @Override
    public Call<GameRecordResponse> requestPage(int pageToLoad) {
        Map<String, Object> params = new HashMap<>();
        // id is nested under the type check, so a non-zero id with type 0 is not sent; e.g. type 2
        // with id 0 sends only guessingType.
        if (guessingType != 0) {
            params.put("guessingType", guessingType);
            if (id != 0) {
                params.put("id", id);
            }
        }
        // userId is added independently, so a user filter and a type filter can be combined.
        if (user != null) {
            params.put("userId", user.userId);
        }
        params.put("pageIndex", pageToLoad);
        params.put("pageSize", 20);

        return getApiService().getGameRecords(params);
    }

    @Override
    public void showPage(GameRecordResponse result, int pageLoaded) {
        if (isViewAttached()) {
            // A null body or record array is still passed to the view; on the first page it also
            // ends paging.
            if (result == null || result.getRecords() == null) {
                getView().showGameRecords(result, pageLoaded);
                if (isFirstPage(pageLoaded)) {
                    setHasMore(false);
                }
                return;
            }
            getView().showGameRecords(result, pageLoaded);
            if (isFirstPage(pageLoaded)) {
                if (result.getRecords().length == 0) {
                    setHasMore(result.getRecords().length > 0);
                }
            }
        }
    }
}
