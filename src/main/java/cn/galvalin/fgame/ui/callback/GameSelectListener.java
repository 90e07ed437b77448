/*
 * Callback invoked when the user picks a guessing item.
 */
package cn.galvalin.fgame.ui.callback;

import cn.galvalin.fgame.model.entity.Game;

/**
 * 猜项选择回调。
 */
public interface GameSelectListener {
    void onGameSelected(Game game);
}
