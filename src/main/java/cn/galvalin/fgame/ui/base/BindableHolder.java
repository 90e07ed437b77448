/*
 * Holder base whose constructor binds the subclass's ButterKnife-annotated fields to views inside
 * the given item view.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 使用了ButterKnife的BaseHolder
 */
public abstract class BindableHolder {
    /**
     * 构造方法
     * @param itemView Holder的itemView
     */
    public BindableHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    
}
