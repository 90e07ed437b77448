/*
 * Progress-toggling view that takes a user and a month record, and receives add-friend and
 * delete-friend responses through separate success and error callbacks, which the caller chooses
 * between.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.HttpResponse;

public interface UserView extends ProgressToggleView {
    void showMonthRecord(MonthRecord monthRecord);

    void showUser(User user);

    void showAddFriendSuccess(HttpResponse response);

    void showAddFriendError(HttpResponse response);

    void showDeleteFriendSuccess(HttpResponse response);

    void showDeleteFriendError(HttpResponse response);

}
