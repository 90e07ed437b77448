/*
 * Binds ButterKnife fields as soon as the base constructor runs. Clicks reach the listener only
 * after setListener, which also makes the whole item view clickable; the position passed on is the
 * holder's current adapter position.
 */
package cn.galvalin.fgame.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.ui.callback.PageSelectListener;

/**
 * RecyclerView ViewHolder 基类,配合ButterKnife使用；点击item时把位置交给PageSelectListener
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private PageSelectListener listener;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        //ButterKnife
        ButterKnife.bind(this, itemView);
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public int getViewType() {
        return getItemViewType();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating, and it is
            // passed on unchanged.
            listener.onPageSelected(getAdapterPosition());
        }
    }
}
