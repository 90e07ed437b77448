package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.HttpResponse;

public interface UserView extends ProgressToggleView {
    void showMonthRecord(MonthRecord monthRecord);

    void showUser(User user);

    /**
     * Each action result has its own callback, so the view can tell the results apart.
     */
    void showUpdateResult(HttpResponse response);

    void showDeleteResult(HttpResponse response);

    void showSaveResult(HttpResponse response);

    void showCancelResult(HttpResponse response);

}
