/*
 * Connects each annotated field of GameCurrentListItemViewHolder to its view in a list row and
 * clears the fields again, following ButterKnife's ViewBinder contract of bind, then unbind.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

public class GameCurrentListAdapter$GameCurrentListItemViewHolder$$ViewBinder<T extends GameCurrentListAdapter.GameCurrentListItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the six fields is looked up by id in source and cast to its declared type; a missing
   * id stops binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vItemContainer
    view = (View) finder.findRequiredView(source, R.id.item_container_v, "field 'vItemContainer'");
    // vItemContainer is cast to PosBorderLinearLayout, the type the adapter passes to
    // ListBackgrounds.
    target.vItemContainer = finder.castView(view, R.id.item_container_v, "field 'vItemContainer'");
    // tvTime
    view = (View) finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    // tvNickname
    view = (View) finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.nickname_tv, "field 'tvNickname'");
    // tvPredict
    view = (View) finder.findRequiredView(source, R.id.predict_tv, "field 'tvPredict'");
    target.tvPredict = finder.castView(view, R.id.predict_tv, "field 'tvPredict'");
    // ivTendency
    view = (View) finder.findRequiredView(source, R.id.tendency_iv, "field 'ivTendency'");
    target.ivTendency = finder.castView(view, R.id.tendency_iv, "field 'ivTendency'");
    // tvWager
    view = (View) finder.findRequiredView(source, R.id.wager_tv, "field 'tvWager'");
    target.tvWager = finder.castView(view, R.id.wager_tv, "field 'tvWager'");
  }

  /**
   * Nulling all six fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.vItemContainer = null;
    target.tvTime = null;
    target.tvNickname = null;
    target.tvPredict = null;
    target.ivTendency = null;
    target.tvWager = null;
  }
}
