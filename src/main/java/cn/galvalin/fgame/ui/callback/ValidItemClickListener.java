/*
 * Item click listener that forwards a click to onValidItemClick only when ClickUtil.isFastClick
 * returns false. Rapid repeat taps are therefore dropped.
 */
package cn.galvalin.fgame.ui.callback;

import android.view.View;
import android.widget.AdapterView;

import cn.galvalin.common.util.ClickUtil;

/**
 * 过滤重复点击事件的OnItemClickListener。
 */
public abstract class ValidItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickUtil.isFastClick()) {
            onValidItemClick(parent, view, position, id);
        }
    }

    public abstract void onValidItemClick(AdapterView<?> parent, View view, int position, long id);
}
