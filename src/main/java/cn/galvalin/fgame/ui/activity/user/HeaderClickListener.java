/*
 * Holds the adapter and forwards every click to its showGameTypeDialog, whichever view was
 * clicked.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;

/**
 * 点击头部的场次选择时弹出场次对话框
 */
class HeaderClickListener implements View.OnClickListener {
    final MyStatisticsAdapter adapter;

    HeaderClickListener(MyStatisticsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showGameTypeDialog();
    }
}
