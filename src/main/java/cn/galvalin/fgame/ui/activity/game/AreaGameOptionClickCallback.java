/*
 * Handles a tap on an area game option row. A row without an option is ignored. An open game
 * starts the order screen for that option, and a game that is not open only shows its status text
 * in the subtitle.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.Intent;

import cn.galvalin.fgame.ui.callback.ViewClickListener;
import cn.galvalin.fgame.util.GameDisplayUtil;

class AreaGameOptionClickCallback extends ViewClickListener {
    AreaGameOptionClickCallback(AreaGameActivity.AreaOptionItem optionItem, AreaGameActivity areaGameActivity) {
        optionHolder = optionItem;
        activity = areaGameActivity;
    }

    @Override
    public void onViewClick(int i) {
        if (optionHolder.option != null) {
            if (activity.isOpen()) {
                // The option and the game travel as extras. The order screen's result comes back
                // to this activity under request code 34.
                Intent intent = new Intent(activity, AreaGameOrderActivity.class);
                intent.putExtra("option", optionHolder.option);
                intent.putExtra("game", activity.getGame());
                activity.startActivityForResult(intent, 34);
                return;
            } else {
                activity.setSubTitle(GameDisplayUtil.getStatusText(activity.getGame()));
                return;
            }
        }
    }

    final AreaGameActivity.AreaOptionItem optionHolder;
        final AreaGameActivity activity;
}
