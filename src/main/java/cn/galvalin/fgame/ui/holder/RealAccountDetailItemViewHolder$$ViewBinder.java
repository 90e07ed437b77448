/*
 * Butter Knife binder for RealAccountDetailItemViewHolder. bind finds six required views in source
 * by id and casts each one into the matching package-private field. unbind sets all six fields
 * back to null. The quoted field names are the text used in the error raised when a view cannot be
 * found or cast.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 此文件由编译器生成。
 */
public class RealAccountDetailItemViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.holder.RealAccountDetailItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is not in the layout.
        // castView then casts to the field's declared TextView type, so a layout that uses another
        // widget type for the id also fails here.
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.type, "field 'mTvType'");
        target.mTvType = finder.castView(view, cn.galvalin.fgame.R.id.type, "field 'mTvType'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, cn.galvalin.fgame.R.id.title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, cn.galvalin.fgame.R.id.time, "field 'mTvTime'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.id, "field 'mTvId'");
        target.mTvId = finder.castView(view, cn.galvalin.fgame.R.id.id, "field 'mTvId'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, cn.galvalin.fgame.R.id.status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.money_change, "field 'mTvMoneyChange'");
        target.mTvMoneyChange = finder.castView(view, cn.galvalin.fgame.R.id.money_change, "field 'mTvMoneyChange'");
    }

    /**
     * After unbind, the holder's bind(CashRecord) would reach null views, so bind must run again
     * before the holder is reused.
     */
    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvId = null;
        target.mTvStatus = null;
        target.mTvMoneyChange = null;
    }
}
