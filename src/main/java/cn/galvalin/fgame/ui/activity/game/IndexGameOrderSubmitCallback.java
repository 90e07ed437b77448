/*
 * On click, builds an IndexGame.Order from the activity's guess value and the game id, then hands
 * it to the detail presenter to submit. Both values are read at click time, not when the callback
 * is created.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.model.entity.IndexGame;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class IndexGameOrderSubmitCallback extends ViewClickListener {
    final IndexGameOrderActivity.IndexGameDetailViewHolder holder;

    IndexGameOrderSubmitCallback(IndexGameOrderActivity.IndexGameDetailViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onViewClick(int i) {
        IndexGame.Order order = new IndexGame.Order();
        order.billIndex = holder.activity.guessValue;
        order.indexId = holder.activity.getGame().id;
        holder.activity.detailPresenter.submitOrder(order);
    }
}
