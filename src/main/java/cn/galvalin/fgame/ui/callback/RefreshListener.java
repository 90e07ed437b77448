/*
 * Callback asking a screen to reload its data.
 */
package cn.galvalin.fgame.ui.callback;

/**
 * 刷新事件。
 */
public interface RefreshListener {

    void onRefresh();
}
