/*
 * Builds a HighLowGame order from the order activity's current bet amount, direction and game id,
 * then hands it to the activity's presenter. The activity's mGame must be set before this click
 * arrives.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class HighLowOrderConfirmListener extends ViewClickListener {
  final HighLowGameOrderActivity activity;

  HighLowOrderConfirmListener(HighLowGameOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onViewClick(int b) {
    HighLowGame.Order order=new HighLowGame.Order();
    order.billDiamondNum=activity.mBetAmount;
    order.numer=activity.mDirection;
    order.upDownId=activity.mGame.id;
    activity.presenter.submitOrder(order);
  }
}
