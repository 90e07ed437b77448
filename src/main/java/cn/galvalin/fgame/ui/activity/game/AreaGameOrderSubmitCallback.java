/*
 * On click, builds an AreaGame.Order from the activity's chosen option id, game id and diamond
 * count. It then hands the order to the order presenter to submit. All values are read at click
 * time.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class AreaGameOrderSubmitCallback extends ViewClickListener {
    AreaGameOrderSubmitCallback(AreaGameOrderActivity orderActivity) {
        activity = orderActivity;
    }
    @Override
    public void onViewClick(int i) {
        AreaGame.Order order = new AreaGame.Order();
        order.optionId = activity.option.optionId;
        order.id = activity.game.id;
        order.billDiamondNum = activity.diamondCount;
        activity.orderPresenter.submitOrder(order);
    }
    final AreaGameOrderActivity activity;
}
