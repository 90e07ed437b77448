/*
 * Holds currentUserOrders as a List of GameUser, rather than the array that
 * HighLowGameRecordResponse uses under the same field name.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameUser;

import java.util.List;

public class HighLowGameUserListResponse extends HttpResponse{

    private List<GameUser> currentUserOrders;

    public List<GameUser> getCurrentUserOrders() {
        return currentUserOrders;
    }

    public void setCurrentUserOrders(List<GameUser> currentUserOrders) {
        this.currentUserOrders = currentUserOrders;
    }


}
