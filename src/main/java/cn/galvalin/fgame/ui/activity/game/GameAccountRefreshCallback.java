/*
 * Guide dismiss listener for the account header. Once the guide closes, it calls the owning
 * activity's onKeyboardHidden and ignores the string passed to onDismiss.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.guideview.callback.OnGuideDismissListener;

class GameAccountRefreshCallback implements OnGuideDismissListener {
    final GameAccountOverviewActivity.GameAccountHeaderViewHolder holder;

    GameAccountRefreshCallback(GameAccountOverviewActivity.GameAccountHeaderViewHolder headerHolder) {
        holder = headerHolder;
    }

    @Override
    public void onDismiss(String s) {
        holder.activity.onKeyboardHidden();
    }
}
