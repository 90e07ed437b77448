/*
 * Reload button listener for LoadingActivity; it ignores the view id and calls onReload when
 * onViewClick fires.
 */
package cn.galvalin.fgame.ui.base;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

/**
 * reload按钮点击事件监听
 */
class ReloadClickListener extends ViewClickListener {
	
	final LoadingActivity activity;
	
	ReloadClickListener(LoadingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onViewClick(int id) {
		activity.onReload();
	}

}
