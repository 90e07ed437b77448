/*
 * Connects the six row fields of a MyStatisticsItemViewHolder to views by id and clears them on
 * unbind. Each lookup goes through findRequiredView, which fails with the quoted field name when
 * the id is absent. castView then converts the result to the field's declared type, such as
 * PosBorderLinearLayout for the container. unbind nulls each field so the holder no longer
 * references the row's views.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvalin.fgame.R;

public class MyStatisticsItemViewHolder$$ViewBinder<T extends MyStatisticsItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'vItemContainer'");
    // The layout's item_container_v must actually be a PosBorderLinearLayout, or this cast fails.
    target.vItemContainer = finder.castView(view, R.id.item_container_v, "field 'vItemContainer'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.diamond_small_iv, "field 'ivDiamondSmall'");
    target.ivDiamondSmall = finder.castView(view, R.id.diamond_small_iv, "field 'ivDiamondSmall'");
    view = finder.findRequiredView(source, R.id.diamond_tv, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.diamond_tv, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.single_game_earn_tv, "field 'tvSingleGameEarn'");
    target.tvSingleGameEarn = finder.castView(view, R.id.single_game_earn_tv, "field 'tvSingleGameEarn'");
  }

  @Override public void unbind(T target) {
    target.vItemContainer = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.ivDiamondSmall = null;
    target.tvDiamond = null;
    target.tvSingleGameEarn = null;
  }
}
