/*
 * Connects the seven header fields of a MyStatisticsHeaderViewHolder to views by id and clears
 * them again. bind looks each id up in source with findRequiredView, which fails with the quoted
 * field name when the id is missing. Where the field is narrower than View, castView then converts
 * the result to the field's type. unbind sets every field back to null so the holder stops
 * referring to the header's views.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvalin.fgame.R;

public class MyStatisticsHeaderViewHolder$$ViewBinder<T extends MyStatisticsHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_container_v, "field 'vHeaderContainer'");
    // The field is declared as a plain View, so the found view is stored without castView.
    target.vHeaderContainer = view;
    view = finder.findRequiredView(source, R.id.select_game_container_v, "field 'vSelectGameContainer'");
    target.vSelectGameContainer = view;
    view = finder.findRequiredView(source, R.id.games_tv, "field 'tvGameType'");
    target.tvGameType = finder.castView(view, R.id.games_tv, "field 'tvGameType'");
    view = finder.findRequiredView(source, R.id.list_empty_viewstub, "field 'vsEmptyList'");
    // The stub itself is stored here. The adapter inflates it at most once and keeps the result
    // separately.
    target.vsEmptyList = finder.castView(view, R.id.list_empty_viewstub, "field 'vsEmptyList'");
    view = finder.findRequiredView(source, R.id.total_game_container, "field 'mContainerTotalGame'");
    target.mContainerTotalGame = finder.castView(view, R.id.total_game_container, "field 'mContainerTotalGame'");
    view = finder.findRequiredView(source, R.id.total_diamonds_container, "field 'mContainerDiamonds'");
    target.mContainerDiamonds = finder.castView(view, R.id.total_diamonds_container, "field 'mContainerDiamonds'");
    view = finder.findRequiredView(source, R.id.weekly_diamond_earn_container, "field 'mContainerWeeklyDiamondEarn'");
    target.mContainerWeeklyDiamondEarn = finder.castView(view, R.id.weekly_diamond_earn_container, "field 'mContainerWeeklyDiamondEarn'");
  }

  @Override public void unbind(T target) {
    target.vHeaderContainer = null;
    target.vSelectGameContainer = null;
    target.tvGameType = null;
    target.vsEmptyList = null;
    target.mContainerTotalGame = null;
    target.mContainerDiamonds = null;
    target.mContainerWeeklyDiamondEarn = null;
  }
}
