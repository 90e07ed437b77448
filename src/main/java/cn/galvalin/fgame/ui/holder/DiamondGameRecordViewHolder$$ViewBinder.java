/*
 * Extends the GameRecordViewHolder binder. super.bind fills the shared record fields first, then
 * this bind handles two more. The diamond amount view is required. The cup view is looked up as
 * optional and may be absent. unbind clears the parent's fields and then these two.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class DiamondGameRecordViewHolder$$ViewBinder<T extends DiamondGameRecordViewHolder> extends GameRecordViewHolder$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.value_diamond_tv, "field 'mTvGameDiamond'");
    target.mTvGameDiamond = finder.castView(view, R.id.value_diamond_tv, "field 'mTvGameDiamond'");
    view = finder.findOptionalView(source, R.id.cup_tv, null);
    target.mTvEarnCup = finder.castView(view, R.id.cup_tv, "field 'mTvEarnCup'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTvGameDiamond = null;
    target.mTvEarnCup = null;
  }
}
