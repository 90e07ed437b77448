/*
 * Butter Knife binder for RealRecordViewHolder that fills nine fields from source by id. unbind
 * clears all nine. Eight are found and then cast to their declared widget type. mCashLayout is a
 * plain View, so it is assigned directly from findRequiredView.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 此文件由编译器生成。
 */
public class RealRecordViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.holder.RealRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mCashLayout is declared as View, so the found view needs no cast step.
        target.mCashLayout = finder.findRequiredView(source, cn.galvalin.fgame.R.id.cash_layout, "field 'mCashLayout'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.on_going, "field 'mTvOnGoing'");
        target.mTvOnGoing = finder.castView(view, cn.galvalin.fgame.R.id.on_going, "field 'mTvOnGoing'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.product_name, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, cn.galvalin.fgame.R.id.product_name, "field 'mTvProductName'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.serial, "field 'mTvSerial'");
        target.mTvSerial = finder.castView(view, cn.galvalin.fgame.R.id.serial, "field 'mTvSerial'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.bill_direction, "field 'mTvBillDirection'");
        target.mTvBillDirection = finder.castView(view, cn.galvalin.fgame.R.id.bill_direction, "field 'mTvBillDirection'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.bill_money, "field 'mTvBillMoney'");
        target.mTvBillMoney = finder.castView(view, cn.galvalin.fgame.R.id.bill_money, "field 'mTvBillMoney'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.earn, "field 'mTvEarn'");
        target.mTvEarn = finder.castView(view, cn.galvalin.fgame.R.id.earn, "field 'mTvEarn'");
        // The status_text id is cast to RedDotTextView, the type of mTvStatus.
        // RealRecordClickListener and bind(RealRecord) call setDotDisplay on it.
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.status_text, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, cn.galvalin.fgame.R.id.status_text, "field 'mTvStatus'");
        view = finder.findRequiredView(source, cn.galvalin.fgame.R.id.result, "field 'mTvResult'");
        target.mTvResult = finder.castView(view, cn.galvalin.fgame.R.id.result, "field 'mTvResult'");
    }

    /**
     * After this, bind(RealRecord) and the row's click listener would reach null views, so the
     * holder must be bound again before reuse.
     */
    @Override
    public void unbind(T target) {
        target.mCashLayout = null;
        target.mTvOnGoing = null;
        target.mTvProductName = null;
        target.mTvSerial = null;
        target.mTvBillDirection = null;
        target.mTvBillMoney = null;
        target.mTvEarn = null;
        target.mTvStatus = null;
        target.mTvResult = null;
    }
}
