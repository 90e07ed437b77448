/*
 * Binds the four extra views of the all-games record row on top of the views bound by the base
 * record binder, and clears them again on unbind.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class AllGameRecordViewHolder$$ViewBinder<T extends AllGameRecordViewHolder> extends GameRecordViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first so the shared record views are assigned before these are
        // added.
        super.bind(finder, target, source);
        // Each of the four lookups is required, so a layout missing any of these ids throws with
        // the field name in the message.
        target.mTvGameDiamond = finder.castView((View) finder.findRequiredView(source, R.id.value_diamond_tv, "field 'mTvGameDiamond'"), R.id.value_diamond_tv, "field 'mTvGameDiamond'");
        target.mTvEarnCup = finder.castView((View) finder.findRequiredView(source, R.id.cup_tv, "field 'mTvEarnCup'"), R.id.cup_tv, "field 'mTvEarnCup'");
        target.mIvArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv, "field 'mIvArrow'"), R.id.arrow_iv, "field 'mIvArrow'");
        target.mTvGameDiamondText = finder.castView((View) finder.findRequiredView(source, R.id.key_diamond_tv, "field 'mTvGameDiamondText'"), R.id.key_diamond_tv, "field 'mTvGameDiamondText'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only this level's fields are cleared here; the parent's unbind has already cleared its
        // own.
        target.mTvGameDiamond = null;
        target.mTvEarnCup = null;
        target.mIvArrow = null;
        target.mTvGameDiamondText = null;
    }
}
