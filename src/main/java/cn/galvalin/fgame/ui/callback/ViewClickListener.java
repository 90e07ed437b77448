/*
 * Click listener that drops clicks for which ClickUtil.isFastClick returns true, and passes only
 * the view id to onViewClick.
 */
package cn.galvalin.fgame.ui.callback;

import android.view.View;

import cn.galvalin.common.util.ClickUtil;

/**
 * 过滤重复点击事件的OnClickListener。
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) {
            onViewClick(view.getId());
        }
    }

    public abstract void onViewClick(int viewId);
}
