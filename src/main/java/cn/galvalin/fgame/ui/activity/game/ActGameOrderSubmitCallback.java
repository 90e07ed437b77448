/*
 * On click, builds an ActGame.Order from the activity's current amount, game id and chosen option
 * id. It then hands the order to the order presenter to submit.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class ActGameOrderSubmitCallback extends ViewClickListener {
    ActGameOrderSubmitCallback(ActGameOrderActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onViewClick(int i) {
        ActGame.Order order = new ActGame.Order();
        order.billDiamondNum = activity.amount;
        order.id = activity.getGame().id;
        // Requires the activity's option to be set when the click arrives.
        order.optionId = activity.option.optionId;
        activity.orderPresenter.submitOrder(order);
    }

    final ActGameOrderActivity activity;
}
