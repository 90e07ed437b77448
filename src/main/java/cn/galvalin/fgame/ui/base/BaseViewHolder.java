/*
 * Binds a subclass's ButterKnife fields against the row view inside its constructor.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Listview ViewHolder 基类,配合ButterKnife使用
 */
public abstract class BaseViewHolder {
    public BaseViewHolder(View view) {
        //ButterKnife
        ButterKnife.bind(this, view);
    }
}
