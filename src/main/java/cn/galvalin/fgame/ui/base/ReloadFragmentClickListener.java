/*
 * Reload button listener for LoadingFragment; it ignores the clicked view id and calls the
 * fragment's reloadData when onViewClick fires.
 */
package cn.galvalin.fgame.ui.base;

import cn.galvalin.fgame.ui.callback.ViewClickListener;

/**
 * reload按钮点击事件监听
 */
class ReloadFragmentClickListener extends ViewClickListener {
    
    final LoadingFragment fragment;
    
    ReloadFragmentClickListener(LoadingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onViewClick(int id) {
        fragment.reloadData();
    }

}
